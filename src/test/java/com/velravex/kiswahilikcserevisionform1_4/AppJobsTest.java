package com.velravex.kiswahilikcserevisionform1_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's jobs, each started the way a user reaches it: from the launcher activity, tapping
 * through the screens and starting the Intent that each screen sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /** Starts the activity that the manifest names as launcher, as a phone does. */
    static MainActivity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Lays the list out tall enough to hold every row, and returns the one at position. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps a row and starts, as the activity it expects, the Intent that the tap sent. */
    static <T extends Activity> ActivityController<T> open(Activity from, View view, Class<T> expected) {
        view.performClick();
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), sent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, sent).setup();
    }

    static <T extends Activity> T tap(Activity from, View view, Class<T> expected) {
        return open(from, view, expected).get();
    }

    /** A load error of the page itself, or else of one resource on it. */
    static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return null; }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    static List<String> titles(RecyclerView list, int textId) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).itemView.findViewById(textId)).getText().toString());
        }
        return titles;
    }

    /** Reads a page that the app loads from file:///android_asset/. */
    static String asset(String url) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets()
                .open(url.replace("file:///android_asset/", ""))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps a subtopic row: NotesView must be titled with it and load its bundled note. */
    static String opensItsNote(Activity from, View item) throws IOException {
        String title = ((TextView) item.findViewById(R.id.textviewName)).getText().toString();
        NotesView note = tap(from, item, NotesView.class);
        String url = shadowOf(note.webView).getLastLoadedUrl();
        assertEquals(title, note.getTitle().toString());
        assertTrue(url, asset(url).contains("<h1>" + title + "</h1>"));
        return url;
    }

    static NotesListActivity topic(MainActivity home, int card) {
        return tap(home, row(home.findViewById(R.id.MainRecycler), card).itemView, NotesListActivity.class);
    }

    static RevisionNotesActivity revisionList(MainActivity home) {
        return tap(home, row(home.findViewById(R.id.MainRecycler), 5).itemView, RevisionNotesActivity.class);
    }

    /**
     * A revision screen loads its remote page. A failed image keeps it; an error of the page itself
     * after a resource started shows index.html.
     */
    static void loadsPageWithOfflineFallback(Activity screen, String page) {
        WebView web = screen.findViewById(R.id.revwebview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://") && url.contains(page));
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onLoadResource(web, url);
        client.onReceivedError(web, request(false), null);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        client.onReceivedError(web, request(true), null);
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
    }

    /** Job 1, and the start command: prints what the home screen shows. */
    @Test
    public void homeScreenShowsTitleAndSixCards() throws Exception {
        MainActivity home = launch();
        RecyclerView grid = home.findViewById(R.id.MainRecycler);
        String title = ((Toolbar) home.findViewById(R.id.MaintoolBar)).getTitle().toString();
        List<String> cards = titles(grid, R.id.TextView1);
        System.out.println(title);
        cards.forEach(card -> System.out.println("  " + card));

        assertEquals("UCHAMBUZI WA KISWAHILI", title);
        assertEquals(Arrays.asList("Matumizi Ya Lugha", "Fasihi", "Isimu Jamii", "Insha", "Ushairi",
                "Mazoezi Ya Marudio"), cards);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        for (int i = 0; i < cards.size(); i++) {
            assertNotNull(((ImageView) row(grid, i).itemView.findViewById(R.id.imageView1)).getDrawable());
        }
    }

    /** Job 2: a topic card opens its subtopics; an index with no list says so. */
    @Test
    public void topicCardOpensItsSubtopics() throws Exception {
        NotesListActivity list = topic(launch(), 2);
        RecyclerView rows = list.findViewById(R.id.ListRecycle);

        assertEquals("Isimu Jamii", ((Toolbar) list.findViewById(R.id.ListTool)).getTitle());
        assertEquals(8, rows.getAdapter().getItemCount());
        assertEquals("Lahaja za Kiswahili", titles(rows, R.id.textviewName).get(3));
        assertEquals("L", ((TextView) row(rows, 3).itemView.findViewById(R.id.circleText1)).getText());

        Robolectric.buildActivity(NotesListActivity.class,
                new Intent().putExtra("Position", 5).putExtra("Name", "x")).setup();
        assertEquals("The list is not yet loaded", ShadowToast.getTextOfLatestToast());
    }

    /** Job 6: the revision card opens the eight revision topics, each with an answer button. */
    @Test
    public void revisionCardOpensEightTopics() throws Exception {
        RevisionNotesActivity revision = revisionList(launch());
        RecyclerView rows = revision.findViewById(R.id.RevisionRecycler);

        assertEquals("Mazoezi Ya Marudio", ((Toolbar) revision.findViewById(R.id.RevtoolBar)).getTitle());
        assertEquals(8, rows.getAdapter().getItemCount());
        assertEquals("Ushairi", titles(rows, R.id.RevisionText).get(7));
        assertNotNull(row(rows, 7).itemView.findViewById(R.id.AnswerButton));
    }

    /** Job 9: no ad is ever ready here, so back leaves the note and both revision screens. */
    @Test
    public void backLeavesAdScreensWhenNoAdIsReady() throws Exception {
        MainActivity home = launch();
        NotesListActivity list = topic(home, 0);
        NotesView note = tap(list, row(list.findViewById(R.id.ListRecycle), 0).itemView, NotesView.class);
        RevisionNotesActivity revision = revisionList(home);
        RecyclerView.ViewHolder topic = row(revision.findViewById(R.id.RevisionRecycler), 0);
        RevisionViewActivity questions = tap(revision, topic.itemView, RevisionViewActivity.class);
        RevisionAnswersViewActivity answers = tap(revision,
                topic.itemView.findViewById(R.id.AnswerButton), RevisionAnswersViewActivity.class);

        for (Activity screen : new Activity[] {note, questions, answers}) {
            screen.onBackPressed();
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    /**
     * Job 9: failed ad loads go on being retried, no wait grows past 64 seconds, and leaving the
     * note or questions screen stops them.
     */
    @Test
    public void failedAdLoadsAreRetriedWithCappedBackoff() throws Exception {
        MainActivity home = launch();
        NotesListActivity list = topic(home, 0);
        RevisionNotesActivity revision = revisionList(home);
        List<ActivityController<?>> screens = Arrays.asList(
                open(list, row(list.findViewById(R.id.ListRecycle), 0).itemView, NotesView.class),
                open(revision, row(revision.findViewById(R.id.RevisionRecycler), 0).itemView,
                        RevisionViewActivity.class));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        Duration wait = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()
                .minus(Duration.ofMillis(SystemClock.uptimeMillis()));
        assertTrue(wait.toString(), wait.compareTo(Duration.ZERO) > 0 && wait.compareTo(Duration.ofSeconds(64)) <= 0);

        screens.forEach(screen -> screen.pause().stop().destroy());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** Job 3: a Matumizi Ya Lugha subtopic opens its note from the assets. */
    @Test
    public void subtopicOpensItsBundledNote() throws Exception {
        NotesListActivity list = topic(launch(), 0);

        assertEquals("file:///android_asset/Mofimu .html",
                opensItsNote(list, row(list.findViewById(R.id.ListRecycle), 4).itemView));
    }

    /** Job 4: "Fasihi Simulizi" opens its 16 subtopics, and each opens its Fas note. */
    @Test
    public void fasihiBranchOpensItsSubtopics() throws Exception {
        NotesListActivity list = topic(launch(), 1);
        FasihiActivity fasihi = tap(list, row(list.findViewById(R.id.ListRecycle), 1).itemView,
                FasihiActivity.class);
        RecyclerView rows = fasihi.findViewById(R.id.ListfasRecycle);

        assertEquals("FASIHI", ((Toolbar) fasihi.findViewById(R.id.ListfasToool)).getTitle());
        assertEquals(16, rows.getAdapter().getItemCount());
        assertEquals("file:///android_asset/Fas11.html", opensItsNote(fasihi, row(rows, 10).itemView));
    }

    /** Job 5: the search item builds the find bar, and "Funga" closes it. */
    @Test
    public void searchItemOpensAndClosesTheFindBar() throws Exception {
        NotesListActivity list = topic(launch(), 0);
        NotesView note = tap(list, row(list.findViewById(R.id.ListRecycle), 0).itemView, NotesView.class);
        shadowOf(note).clickMenuItem(R.id.search);
        LinearLayout bar = note.findViewById(R.id.layoutId);

        assertEquals("Funga", ((Button) bar.getChildAt(0)).getText());
        assertEquals("Shuka", ((Button) bar.getChildAt(1)).getText());
        assertEquals("Tafuta neno lolote..", ((EditText) bar.getChildAt(2)).getHint());
        bar.getChildAt(2).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        bar.getChildAt(1).performClick();
        bar.getChildAt(0).performClick();
        assertEquals(0, bar.getChildCount());
    }

    /** Job 7: a revision topic loads its questions page; a load error shows the offline page. */
    @Test
    public void revisionTopicLoadsItsQuestions() throws Exception {
        RevisionNotesActivity revision = revisionList(launch());
        RevisionViewActivity questions = tap(revision,
                row(revision.findViewById(R.id.RevisionRecycler), 1).itemView, RevisionViewActivity.class);

        assertEquals("Isimu jamii", ((Toolbar) questions.findViewById(R.id.ViewToolbar)).getTitle());
        loadsPageWithOfflineFallback(questions, "/o/Isimu-Jamii-Q%40.html?");
        assertTrue(asset("file:///android_asset/index.html").contains("could not be loaded"));
    }

    /** Job 8: the answer button loads the topic's answers page, with the same fallback. */
    @Test
    public void answerButtonLoadsItsAnswers() throws Exception {
        RevisionNotesActivity revision = revisionList(launch());
        RevisionAnswersViewActivity answers = tap(revision, row(revision.findViewById(R.id.RevisionRecycler), 1)
                .itemView.findViewById(R.id.AnswerButton), RevisionAnswersViewActivity.class);

        assertEquals("Majibu Ya:Isimu jamii", ((Toolbar) answers.findViewById(R.id.ViewToolbar)).getTitle());
        loadsPageWithOfflineFallback(answers, "/o/Isimu-Jamii-ANS%40.html?");
    }

    /** Every row of every subtopic list, Fasihi's two branches included, opens its own note. */
    @Test
    public void everySubtopicOpensItsOwnBundledNote() throws Exception {
        MainActivity home = launch();
        Set<String> notes = new HashSet<>();
        for (int card = 0; card < 5; card++) {
            NotesListActivity list = topic(home, card);
            RecyclerView rows = list.findViewById(R.id.ListRecycle);
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                if (card != 1) {
                    notes.add(opensItsNote(list, row(rows, i).itemView));
                    continue;
                }
                FasihiActivity branch = tap(list, row(rows, i).itemView, FasihiActivity.class);
                RecyclerView branchRows = branch.findViewById(R.id.ListfasRecycle);
                for (int j = 0; j < branchRows.getAdapter().getItemCount(); j++) {
                    notes.add(opensItsNote(branch, row(branchRows, j).itemView));
                }
            }
        }
        assertEquals(18 + 8 + 15 + 6 + 4 + 16, notes.size());
    }
}
