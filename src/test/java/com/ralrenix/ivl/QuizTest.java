/*
 * Robolectric tests walk the quiz screens in the order the app does, feeding each screen the
 * intent its predecessor started, so the SESSION_ID and SESSION_ANS extras carry all the state
 * between screens. The helpers build on one another: open launches an activity from an intent,
 * started takes the intent that activity launched and checks its target, id and that the activity
 * finished itself, and press joins the two around one click. playVideo fires the video's
 * completion callback by hand and checks which views appear and which picture is shown.
 */
package com.ralrenix.ivl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drives each screen with the intent that the screen before it started, as the app does. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Resolves the activity class from the intent's component name, so only explicit intents whose
     * target is an Activity subclass work here. setup() runs the lifecycle through resume, which
     * means the views exist before any lookup.
     */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The question number is passed as a string extra, as in "3", and never as an int.
     */
    private static Intent intent(Class<?> screen, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("SESSION_ID", id);
    }

    /** Checks the screen that the activity started and that it closed itself. */
    private static Intent started(Activity from, Class<?> screen, String id) {
        // Reading the next started intent removes it from the shadow's queue, so a second read
        // returns null until something else is started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("SESSION_ID"));
        assertTrue(from.isFinishing());
        return next;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Opens a screen, presses one of its buttons and checks the screen that this starts. */
    private static void press(Intent intent, int button, Class<?> screen, String id) throws Exception {
        Activity activity = open(intent);
        click(activity, button);
        started(activity, screen, id);
    }

    /** Ends the screen's video as the host does, after checking what is hidden until then. */
    private static void playVideo(Activity screen, String id) {
        VideoView video = screen.findViewById(R.id.videoView);
        // The video URL must begin with the base path followed by the question id, for example
        // ".../4" for question 4.
        assertTrue(shadowOf(video).getVideoPath().startsWith("http://media.example/" + id));
        // These views stay invisible until playback ends and are checked both before and after
        // completion.
        int[] hidden = {R.id.imageView2, R.id.textView2, R.id.rg};
        for (int view : hidden) {
            assertEquals(View.INVISIBLE, screen.findViewById(view).getVisibility());
        }
        // The listener is called with a null player, standing in for the end of real playback.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        for (int view : hidden) {
            assertEquals(View.VISIBLE, screen.findViewById(view).getVisibility());
        }
        // Gets the resource id the drawable was inflated from, so its entry name can be compared
        // with the expected picture.
        int picture = shadowOf(((ImageView) screen.findViewById(R.id.imageView2))
                .getDrawable()).getCreatedFromResId();
        // Indexed by id - 1, so question "1" shows "first" and question "3" shows "qa3".
        String[] pictures = {"first", "qa2", "qa3", "qa4", "qa5", "qa6"};
        assertEquals(pictures[Integer.parseInt(id) - 1], screen.getResources().getResourceEntryName(picture));
    }

    /**
     * Option indexes follow the child order of the radio group, so 0 is the first option.
     */
    private static void choose(Activity screen, int option) {
        ((RadioGroup) screen.findViewById(R.id.rg)).getChildAt(option).performClick();
    }

    @Test
    public void startOpensTheFirstQuestion() throws Exception {
        press(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), R.id.button,
                SelectActivity.class, "1");
    }

    @Test
    public void questionShowsItsPictureAfterTheVideoAndSendsTheCheckedLetter() throws Exception {
        String[] letters = {"A", "B", "C"};
        for (int option = 0; option < 3; option++) {
            Activity question = open(intent(SelectActivity.class, "1"));
            playVideo(question, "1");
            choose(question, option);
            // On SelectActivity, checking an option alone starts the verdict screen, and the
            // letter sent matches the index: option 1 sends "B".
            Intent answer = started(question, CorrectActivity.class, "1");
            assertEquals(letters[option], answer.getStringExtra("SESSION_ANS"));
        }
        // Questions 2 to 6 are only checked for the video path and picture here.
        for (int id = 2; id <= 6; id++) {
            playVideo(open(intent(SelectActivity.class, "" + id)), "" + id);
        }
    }

    @Test
    public void replayedQuestionSubmitsTheCheckedLabelAndMovesBackOrOn() throws Exception {
        Activity replay = open(intent(NextActivity.class, "2"));
        assertEquals(View.INVISIBLE, replay.findViewById(R.id.btnSubmitNext).getVisibility());
        playVideo(replay, "2");
        assertEquals(View.VISIBLE, replay.findViewById(R.id.btnSubmitNext).getVisibility());
        click(replay, R.id.btnSubmitNext);
        // Submitting with no option checked must start nothing.
        assertNull(shadowOf(replay).getNextStartedActivity());
        choose(replay, 1);
        click(replay, R.id.btnSubmitNext);
        Activity verdict = open(started(replay, CorrectActivity.class, "2"));
        // The expected text contains two spaces before the arrow.
        assertEquals("You have Selected  -> B",
                ((TextView) verdict.findViewById(R.id.txtViewYHC)).getText().toString());

        // Previous from question 2 goes to the first-question screen, while from 4 it replays 3.
        // Next from 6 returns to the start screen with id "0".
        press(intent(NextActivity.class, "2"), R.id.btnPrevious, SelectActivity.class, "1");
        press(intent(NextActivity.class, "4"), R.id.btnPrevious, NextActivity.class, "3");
        press(intent(NextActivity.class, "4"), R.id.btnNNext, NextActivity.class, "5");
        press(intent(NextActivity.class, "6"), R.id.btnNNext, MainActivity.class, "0");
    }

    @Test
    public void verdictJudgesTheLetterAndMovesBackOrOn() throws Exception {
        // The character at id - 1 is the right letter for that question: question 4 expects "B".
        String expected = "ABCBCC";
        for (int id = 1; id <= 6; id++) {
            String right = expected.substring(id - 1, id);
            // Picks a letter other than the right one, "A" unless "A" is correct.
            String wrong = right.equals("A") ? "B" : "A";
            assertEquals("This is the correct answer. ", verdictFor("" + id, right));
            // Only the end of the wrong-answer text is checked.
            assertTrue(verdictFor("" + id, wrong).endsWith(" Correct one is " + right + ". "));
        }

        // btnpCorrect reopens the question with the same id, using SelectActivity for 1 and
        // NextActivity for 4. btnNCorrect opens SelectActivity with the following id, and after 6
        // it opens MainActivity with "0".
        press(verdictIntent("1", "A"), R.id.btnpCorrect, SelectActivity.class, "1");
        press(verdictIntent("4", "A"), R.id.btnpCorrect, NextActivity.class, "4");
        press(verdictIntent("4", "A"), R.id.btnNCorrect, SelectActivity.class, "5");
        press(verdictIntent("6", "C"), R.id.btnNCorrect, MainActivity.class, "0");
    }

    private static Intent verdictIntent(String id, String letter) {
        return intent(CorrectActivity.class, id).putExtra("SESSION_ANS", letter);
    }

    /**
     * Opens a verdict for the given letter, checks the echoed choice and returns the verdict text
     * for the caller to judge.
     */
    private static String verdictFor(String id, String letter) throws Exception {
        Activity verdict = open(verdictIntent(id, letter));
        assertEquals("You have Selected  -> " + letter,
                ((TextView) verdict.findViewById(R.id.txtViewYHC)).getText().toString());
        return ((TextView) verdict.findViewById(R.id.txtViewCorrect)).getText().toString();
    }
}
