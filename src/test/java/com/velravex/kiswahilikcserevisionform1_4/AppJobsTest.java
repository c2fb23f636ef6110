package com.velravex.kiswahilikcserevisionform1_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
    static <T extends Activity> T tap(Activity from, View view, Class<T> expected) {
        view.performClick();
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), sent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, sent).setup().get();
    }

    static List<String> titles(RecyclerView list, int textId) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).itemView.findViewById(textId)).getText().toString());
        }
        return titles;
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
        MainActivity home = launch();
        NotesListActivity list = tap(home, row(home.findViewById(R.id.MainRecycler), 2).itemView,
                NotesListActivity.class);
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
        MainActivity home = launch();
        RevisionNotesActivity revision = tap(home, row(home.findViewById(R.id.MainRecycler), 5).itemView,
                RevisionNotesActivity.class);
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
        NotesListActivity list = tap(home, row(home.findViewById(R.id.MainRecycler), 0).itemView,
                NotesListActivity.class);
        NotesView note = tap(list, row(list.findViewById(R.id.ListRecycle), 0).itemView, NotesView.class);
        RevisionNotesActivity revision = tap(home, row(home.findViewById(R.id.MainRecycler), 5).itemView,
                RevisionNotesActivity.class);
        RecyclerView.ViewHolder topic = row(revision.findViewById(R.id.RevisionRecycler), 0);
        RevisionViewActivity questions = tap(revision, topic.itemView, RevisionViewActivity.class);
        RevisionAnswersViewActivity answers = tap(revision,
                topic.itemView.findViewById(R.id.AnswerButton), RevisionAnswersViewActivity.class);

        for (Activity screen : new Activity[] {note, questions, answers}) {
            screen.onBackPressed();
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    /** Job 9: failed ad loads go on being retried, and no wait grows past 64 seconds. */
    @Test
    public void failedAdLoadsAreRetriedWithCappedBackoff() throws Exception {
        MainActivity home = launch();
        NotesListActivity list = tap(home, row(home.findViewById(R.id.MainRecycler), 0).itemView,
                NotesListActivity.class);
        tap(list, row(list.findViewById(R.id.ListRecycle), 0).itemView, NotesView.class);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        Duration wait = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()
                .minus(Duration.ofMillis(SystemClock.uptimeMillis()));
        assertTrue(wait.toString(), wait.compareTo(Duration.ZERO) > 0 && wait.compareTo(Duration.ofSeconds(64)) <= 0);
    }
}
