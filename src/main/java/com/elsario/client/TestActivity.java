/*
 * Runs a timed test over NUMBER_OF_STEPS rounds. After a countdown, each round flashes random
 * letters in the centre cell, then shows four distinct letters in the corner cells and notes
 * whether the last centre letter is among them. The user answers with the left or right circle
 * button. Each answer logs the time since the corners appeared and scores or records a miss,
 * depending on the handedness saved in shared preferences. After the last round the times and
 * missed steps go to the chart screen. If no handedness is saved, the picker screen runs first,
 * and setUI binds the views only once it returns OK.
 */
package com.elsario.client;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import at.markushi.ui.CircleButton;

import com.actionbarsherlock.app.SherlockActivity;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.util.ArrayList;
import java.util.Formatter;

public class TestActivity extends SherlockActivity {
    /**
     * Static, so these timing values and the round counters below outlive one instance of the
     * screen; onPause puts the counters back to their start values.
     */
    private static long startTime = System.currentTimeMillis();
    private static long stopTime = System.currentTimeMillis();
    private static long elapsedTime = stopTime - startTime;
    /**
     * Used both in the step label and in the end-of-test check of the two answer handlers.
     */
    public static int NUMBER_OF_STEPS = 30;
    private static int score = 0;
    private static int currentStep = 1;
    /**
     * True when the letter last flashed in the centre reappears in one of the four corner cells;
     * it decides which button scores.
     */
    private static boolean isApart = false;
    private SharedPreferences settings;
    private TextView step;
    private TextView title;
    private TextView testSuccess;
    private TextView countdownCounter;
    private Button startTest;
    private Button button11;
    private Button button13;
    private Button button22;
    private Button button31;
    private Button button33;
    private TableLayout tableLayout;
    private CircleButton leftButton;
    private CircleButton rightButton;
    /**
     * One entry per answer, in milliseconds from the corner reveal to the button press.
     */
    private ArrayList<Long> elapsedTimes = new ArrayList<Long>();
    /**
     * Step numbers (starting at 1) of wrong answers, sent to the chart screen with the times.
     */
    private ArrayList<Integer> missedPoints = new ArrayList<Integer>();
    /**
     * Every random pick indexes this array with (int)(Math.random()*10), which gives 0 to 9, so
     * only the first ten letters, A to J, are ever shown.
     */
    private String[] chars = new String[] {"A","B","C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q" ,"R", "S", "T", "U", "V", "X", "Y", "Z"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        settings = getSharedPreferences("BrainTest", MODE_PRIVATE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Without a saved handedness, the views stay unbound until onActivityResult calls setUI,
        // and the other methods use those fields.
        if(getUserLaterality() == null){
            selectLaterilaty();
        } else {
            setUI();
        }
    }

    private void setUI(){
        step = (TextView) findViewById(R.id.test_step);
        title = (TextView) findViewById(R.id.test_title);
        testSuccess = (TextView) findViewById(R.id.test_success);
        String indication = getResources().getString(R.string.prompt_game_test_title);
        // The prompt names the hand opposite to the saved one: a left-handed user is told to use
        // the right hand, anyone else the left.
        Formatter format = new Formatter().format(indication, getUserLaterality().compareTo(Constants.LEFT_HANDED) == 0 ? getString(R.string.prompt_right_hand) : getString(R.string.prompt_left_hand));
        title.setText((CharSequence) format.out());

        countdownCounter = (TextView) findViewById(R.id.test_countdown);
        button11 = (Button) findViewById(R.id.button_test_11);
        button13 = (Button) findViewById(R.id.button_test_13);
        button22 = (Button) findViewById(R.id.button_test_22);
        button31 = (Button) findViewById(R.id.button_test_31);
        button33 = (Button) findViewById(R.id.button_test_33);
        tableLayout = (TableLayout) findViewById(R.id.tableLayoutTest1);
        startTest = (Button) findViewById(R.id.startTestButton);
        leftButton = (CircleButton) findViewById(R.id.buttonTestLeft);
        rightButton = (CircleButton) findViewById(R.id.buttonTestRight);
    }


    public void startTest(View view){
        title.setVisibility(View.GONE);
        startTest.setVisibility(View.GONE);
        countdownCounter.setVisibility(View.VISIBLE);

        // Integer division truncates, so 2999 ms remaining shows as 2; the grid, buttons and step
        // label appear only when the four seconds end.
        new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {
                countdownCounter.setText("" + millisUntilFinished / 1000);
            }
            public void onFinish() {
                countdownCounter.setVisibility(View.GONE);
                tableLayout.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                step.setVisibility(View.VISIBLE);
                setStepTextView("1");
                   setTestPanel();
            }
        }.start();
    }

    private void setTestPanel(){
        // onTick fires about twice in two seconds and puts a new centre letter each time;
        // centerChar keeps the last one for the check in onFinish.
        new CountDownTimer(2000, 1000) {
            String centerChar = "-";
            public void onTick(long millisUntilFinished) {
                button11.setText("#");
                button13.setText("#");
                button31.setText("#");
                button33.setText("#");
                String c = chars[(int)(Math.random()*10)];
                button22.setText(c);
                centerChar = c;
            }
            public void onFinish() {
                // chaine collects the corner letters already placed; each while loop below redraws
                // until its letter is not yet in chaine, so the four corners are distinct.
                String chaine = "";

                String c = chars[(int)(Math.random()*10)];
                chaine += c;
                button11.setText(c);
                String c1 = chars[(int)(Math.random()*10)];

                while(chaine.contains(c1)){
                    c1 = chars[(int)(Math.random()*10)];
                }
                chaine += c1;
                button13.setText(c1);
                String c2 = chars[(int)(Math.random()*10)];

                while(chaine.contains(c2)){
                    c2 = chars[(int)(Math.random()*10)];
                }
                chaine+= c2;
                button31.setText(c2);
                String c3 = chars[(int)(Math.random()*10)];

                while(chaine.contains(c3)){
                    c3 = chars[(int)(Math.random()*10)];
                }
                chaine+=c3;
                button33.setText(c3);
                // Example: centre last showed "C" and the corners are A, C, F, H, so isApart
                // becomes true.
                if(chaine.contains(centerChar)){
                    isApart = true;
                } else {
                    isApart = false;
                }
                // The centre returning to "#" opens the round for answers, since both answer
                // handlers act only in that state. startTime is taken here, so the measured time
                // starts at the corner reveal.
                button22.setText("#");
                startTime = System.currentTimeMillis();
            }
        }.start();
    }


    /**
     * Shows the success text, then after 50 ms restarts its animation and hides the view again.
     */
    public void displaySuccessText(){
        testSuccess.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation_fx);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animation.reset();
                testSuccess.clearAnimation();
                testSuccess.startAnimation(animation);
                testSuccess.setVisibility(View.GONE);
            }
        }, 50);
    }


    /**
     * Scoring depends on handedness. For a right-handed user, pressing left is correct when
     * isApart is true; for a left-handed user it is correct when isApart is false. A wrong answer
     * records the step and vibrates for 300 ms. Example: right-handed, isApart true, so the score
     * goes up by one.
     */
    public void leftHandAction (View view){
        if(button22.getText() == "#"){
            stopTime = System.currentTimeMillis ();
            elapsedTime = stopTime - startTime;
            elapsedTimes.add(elapsedTime);
            if (getUserLaterality().compareTo(Constants.RIGHT_HANDED) == 0){
                if(isApart){
                    score ++;
                } else {
                    missedPoints.add(currentStep);
                    vibrateDevice();
                }
            }
            if (getUserLaterality().compareTo(Constants.LEFT_HANDED) == 0){
                if(isApart){
                    missedPoints.add(currentStep);
                    vibrateDevice();
                } else {
                    score ++;
                }
            }

            // On the last step the score shows as, say, 27/30 and the collected lists go to the
            // chart screen. This screen then closes, so onPause resets the counters.
            if(currentStep == NUMBER_OF_STEPS){
                countdownCounter.setVisibility(View.VISIBLE);
                countdownCounter.setText(score + "/" + NUMBER_OF_STEPS);
                tableLayout.setVisibility(View.GONE);
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                step.setVisibility(View.GONE);
                Intent intent = new Intent(this, LineChartActivity1.class);
                intent.putExtra("missed", missedPoints);
                intent.putExtra("data", elapsedTimes);
                startActivity(intent);
                finish();
            } else {
                // Cleared before the next round; setTestPanel sets it again when that round's
                // corners appear.
                isApart = false;
                currentStep++;
                setStepTextView(String.valueOf(currentStep));
                setTestPanel();
            }
        }
    }

    /**
     * Fills the step prompt with a value such as "3/30", built from the given step and
     * NUMBER_OF_STEPS.
     */
    private void setStepTextView(String currentStep){
        String indication = getResources().getString(R.string.prompt_step);
        Formatter format = new Formatter().format(indication, currentStep + "/" + String.valueOf(NUMBER_OF_STEPS));
        step.setText((CharSequence) format.out());
    }

    /**
     * Same flow as leftHandAction with the hands swapped. For a right-handed user, right is
     * correct when the centre letter is not among the corners; for a left-handed user, when it is.
     */
    public void rightHandAction (View view){
        if(button22.getText() == "#"){
            stopTime = System.currentTimeMillis ();
            elapsedTime = stopTime - startTime;
            elapsedTimes.add(elapsedTime);
            if (getUserLaterality().compareTo(Constants.RIGHT_HANDED) == 0){
                if(isApart){
                    missedPoints.add(currentStep);
                    vibrateDevice();
                } else {
                    score ++;
                }
            }
            if (getUserLaterality().compareTo(Constants.LEFT_HANDED) == 0){
                if(isApart){
                    score ++;
                } else {
                    missedPoints.add(currentStep);
                    vibrateDevice();
                }
            }

            if(currentStep == NUMBER_OF_STEPS){
                countdownCounter.setVisibility(View.VISIBLE);
                countdownCounter.setText(score + "/" + NUMBER_OF_STEPS);
                tableLayout.setVisibility(View.GONE);
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                step.setVisibility(View.GONE);
                Intent intent = new Intent(this, LineChartActivity1.class);
                intent.putExtra("missed", missedPoints);
                intent.putExtra("data", elapsedTimes);
                startActivity(intent);
                finish();
            } else {
                isApart = false;
                currentStep++;
                setStepTextView(String.valueOf(currentStep));
                setTestPanel();
            }
        }
    }

    @Override
    public void onBackPressed(){
        final Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @SuppressWarnings("MissingPermission")
    private void vibrateDevice(){
        // Used for wrong answers; each one gives a 300 ms vibration.
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(300);
    }

    /**
     * The chosen handedness comes back through onActivityResult under Constants.PICK_LATERILATY,
     * with callOrigin passed as "others".
     */
    private void selectLaterilaty(){
        Intent i = new Intent(this, LateralityActivity.class);
        i.putExtra("callOrigin", "others");
        startActivityForResult(i, Constants.PICK_LATERILATY);
    }

    private String getUserLaterality(){
        // Returns null when nothing is saved, which onCreate uses to decide whether to open the
        // picker.
        return settings.getString("userLaterality", null);
    }

    @Override
    protected void onPause(){
        super.onPause();
        Crouton.cancelAllCroutons();
        // Leaving the screen means the next run starts again from step 1 with no score, times or
        // misses. New lists leave those already handed to the chart untouched.
        currentStep = 1;
        elapsedTimes = new ArrayList<Long>();
        missedPoints = new ArrayList<Integer>();
        isApart = false;
        score = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for any other request code sends the user to the main screen and closes this
        // one.
        if(requestCode == Constants.PICK_LATERILATY){
            // Any other result for this request leaves the screen as it is.
            if(resultCode == RESULT_OK){
                setUI();
            }
            if (resultCode == RESULT_CANCELED){
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
