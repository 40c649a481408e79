/*
 * Builds one page of the rules walkthrough (pages 0 to 6) from a single shared layout, choosing by
 * page number which titles, grid buttons and circle buttons to show. create stores the page number
 * in the fragment arguments, onCreate reads it back into mPageNumber, and onCreateView then
 * inflates the layout, looks up every view and runs the switch for that page. The previous and
 * next buttons on the inner pages pass the neighbouring page number to
 * ScreenSlideActivity.setCurrentPage, while page 0's back button and page 6's finish button start
 * MainActivity and finish the hosting activity. Pages 4 and 5 also read the user's laterality from
 * ScreenSlideActivity to fill in their hand-specific prompts.
 */
package com.elsario.client;

import android.app.Fragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import at.markushi.ui.CircleButton;

import java.util.Formatter;

/**
 * A fragment representing a single page of the game rules help wizard.
 */
public class ScreenSlidePageFragment extends Fragment {
    /**
     * The argument key for the page number this fragment represents.
     */
    public static final String ARG_PAGE = "page";
    /**
     * View references filled in by onCreateView from the freshly inflated layout; they stay null
     * until it runs and afterwards point at the views of the latest inflation.
     */
    private TextView title1;
    private TextView title2;
    private TextView title3;
    private TextView title4;
    private TextView titleVibror;
    private TextView descriptionVibror;
    private TextView titleLeft;
    private TextView titleRight;
    private CircleButton buttonLeft;
    private CircleButton buttonRight;
    private Button button11;
    private Button button13;
    private Button button22;
    private Button button31;
    private Button button33;
    private TableLayout tableLayout;
    private Button next;
    private Button previous;
    /**
     * The fragment's page number, which is set to the argument value for {@link #ARG_PAGE}.
     */
    private int mPageNumber;

    /**
     * Factory method for this fragment class. Constructs a new fragment for the given page number.
     */
    public static ScreenSlidePageFragment create(int pageNumber) {
        // Passing the page through the argument bundle rather than a constructor lets the
        // framework restore it when it re-creates the fragment, because the arguments are kept
        // with the fragment's saved state.
        ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-instantiates fragments through a public no-argument constructor, so this
     * must stay; the page number comes only from the arguments set by create.
     */
    public ScreenSlidePageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment must be built through create or given arguments some other way, since
        // getArguments returns null otherwise; a bundle without the page key yields 0 and so the
        // first page.
        mPageNumber = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout resource that'll be returned
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_screen_help1, container, false);

        // Every page inflates the same layout, so all views are looked up here and the switch
        // below decides which ones appear; each cast must match the view type declared in the
        // layout or the lookup throws a ClassCastException.
        title1 = (TextView) rootView.findViewById(R.id.help_description_1_title);
        title2 = (TextView) rootView.findViewById(R.id.help_description_2_title);
        title3 = (TextView) rootView.findViewById(R.id.help_description_3_title);
        title4 = (TextView) rootView.findViewById(R.id.help_description_4_title);
        titleLeft = (TextView) rootView.findViewById(R.id.help_description_4_left);
        titleRight = (TextView) rootView.findViewById(R.id.help_description_4_right);

        next = (Button) rootView.findViewById(R.id.nextViewHelp1);
        previous = (Button) rootView.findViewById(R.id.previousViewHelp1);
        button11 = (Button) rootView.findViewById(R.id.button_1_11);
        button13 = (Button) rootView.findViewById(R.id.button_1_13);
        button22 = (Button) rootView.findViewById(R.id.button_1_22);
        button31 = (Button) rootView.findViewById(R.id.button_1_31);
        button33 = (Button) rootView.findViewById(R.id.button_1_33);
        tableLayout = (TableLayout) rootView.findViewById(R.id.tableLayoutHelp1);
        buttonLeft = (CircleButton) rootView.findViewById(R.id.buttonHelpLeft);
        buttonRight = (CircleButton) rootView.findViewById(R.id.buttonHelpRight);
        titleVibror = (TextView) rootView.findViewById(R.id.help_description_1_title_vibror);
        descriptionVibror = (TextView) rootView.findViewById(R.id.help_description_1_description_vibror);

        // Each case sets the visibility of the views it uses, and views a case leaves untouched,
        // such as the vibror texts before page 6 or the grid buttons' visibility on pages 0 to 5,
        // keep whatever state the layout gives them. A page number outside 0 to 6 matches no case,
        // so the layout is returned as inflated and neither navigation button gets a listener.
        switch (mPageNumber) {
            case 0:
                title1.setVisibility(View.VISIBLE);
                title2.setVisibility(View.GONE);
                title3.setVisibility(View.GONE);
                title4.setVisibility(View.GONE);
                titleLeft.setVisibility(View.GONE);
                titleRight.setVisibility(View.GONE);
                // Page 0 has no earlier page, so its previous button is turned into a red back
                // button that leaves the walkthrough instead of paging.
                previous.setVisibility(View.VISIBLE);
                previous.setText(getString(R.string.action_back));
                previous.setBackground(getResources().getDrawable(R.drawable.button_red));

                previous.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starting MainActivity and then finishing the host activity removes the
                        // walkthrough from the back stack, so back from the main screen does not
                        // return into it.
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mPageNumber is read when the click happens, so on page 0 this asks
                        // ScreenSlideActivity for page 1.
                        ScreenSlideActivity.setCurrentPage(mPageNumber + 1);
                    }
                });

                buttonLeft.setVisibility(View.GONE);
                buttonRight.setVisibility(View.GONE);
                break;
            case 1:
                title1.setVisibility(View.GONE);
                title2.setVisibility(View.VISIBLE);
                title3.setVisibility(View.GONE);
                title4.setVisibility(View.GONE);
                titleLeft.setVisibility(View.GONE);
                titleRight.setVisibility(View.GONE);

                // Pages 1 to 5 put the same five labels on the grid buttons; page 6 hides those
                // buttons instead and page 0 leaves the layout's own text.
                button11.setText("B");
                button13.setText("V");
                button31.setText("C");
                button33.setText("Y");
                button22.setText("#");
                previous.setVisibility(View.VISIBLE);

                previous.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pages 1 to 6 step back by one, so on page 1 this asks for page 0.
                        ScreenSlideActivity.setCurrentPage(mPageNumber - 1);
                    }
                });
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScreenSlideActivity.setCurrentPage(mPageNumber + 1);
                    }
                });
                buttonLeft.setVisibility(View.GONE);
                buttonRight.setVisibility(View.GONE);
                break;
            case 2:
                title1.setVisibility(View.GONE);
                title2.setVisibility(View.GONE);
                title3.setVisibility(View.VISIBLE);
                title4.setVisibility(View.GONE);
                titleLeft.setVisibility(View.GONE);
                titleRight.setVisibility(View.GONE);

                button11.setText("B");
                button13.setText("V");
                button31.setText("C");
                button33.setText("Y");
                button22.setText("#");
                previous.setVisibility(View.VISIBLE);

                previous.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScreenSlideActivity.setCurrentPage(mPageNumber - 1);
                    }
                });
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScreenSlideActivity.setCurrentPage(mPageNumber + 1);
                    }
                });

                buttonLeft.setVisibility(View.GONE);
                buttonRight.setVisibility(View.GONE);
                break;
            case 3:
                title1.setVisibility(View.GONE);
                title2.setVisibility(View.GONE);
                title3.setVisibility(View.VISIBLE);
                title4.setVisibility(View.VISIBLE);
                // Masking screenLayout with SCREENLAYOUT_SIZE_MASK gives the screen size class;
                // only for the small and normal classes is the table anchored below title4, which
                // this page shows alongside title3. On large and extra large screens the table
                // keeps the position given in the layout.
                if (((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) || ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL)) {
                    // The cast requires the table's parent to be a RelativeLayout; the rule is
                    // added to the params the table already holds, before this view is returned
                    // and laid out.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tableLayout.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.help_description_4_title);
                }

                titleLeft.setVisibility(View.GONE);
                titleRight.setVisibility(View.GONE);

                button11.setText("B");
                button13.setText("V");
                button31.setText("C");
                button33.setText("Y");
                button22.setText("#");
                previous.setVisibility(View.VISIBLE);

                previous.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScreenSlideActivity.setCurrentPage(mPageNumber - 1);
                    }
                });
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScreenSlideActivity.setCurrentPage(mPageNumber + 1);
                    }
                });
                buttonLeft.setVisibility(View.GONE);
                buttonRight.setVisibility(View.GONE);
                break;
            case 4:
                title1.setVisibility(View.GONE);
                title2.setVisibility(View.GONE);
                title3.setVisibility(View.GONE);
                title4.setVisibility(View.GONE);
                titleLeft.setVisibility(View.VISIBLE);
                // The left-hand prompt is a format string with one argument: when the user's
                // laterality compares equal to Constants.LEFT_HANDED the description_non string is
                // inserted, otherwise the description_yes string. A Formatter made with no
                // arguments writes into a StringBuilder, which out() returns and the CharSequence
                // cast relies on.
                String promptLeftIndication = getResources().getString(R.string.prompt_game_rules_description4_left);
                Formatter format = new Formatter().format(promptLeftIndication, (ScreenSlideActivity.getUserLaterality().compareTo(Constants.LEFT_HANDED) == 0 ? getString(R.string.prompt_game_rules_description_non) : getString(R.string.prompt_game_rules_description_yes)));
                titleLeft.setText((CharSequence) format.out());
                titleRight.setVisibility(View.GONE);

                button11.setText("B");
                button13.setText("V");
                button31.setText("C");
                button33.setText("Y");
                button22.setText("#");
                previous.setVisibility(View.VISIBLE);

                previous.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScreenSlideActivity.setCurrentPage(mPageNumber - 1);
                    }
                });
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScreenSlideActivity.setCurrentPage(mPageNumber + 1);
                    }
                });
                // Page 4 shows only the left circle button, next to the left-hand prompt; page 5
                // shows only the right one.
                buttonLeft.setVisibility(View.VISIBLE);
                buttonRight.setVisibility(View.GONE);
                break;
            case 5:
                title1.setVisibility(View.GONE);
                title2.setVisibility(View.GONE);
                title3.setVisibility(View.GONE);
                title4.setVisibility(View.GONE);
                titleLeft.setVisibility(View.GONE);
                // titleLeft is hidden on this page, so this formatted text is set but not
                // displayed.
                String promptLeftIndication2 = getResources().getString(R.string.prompt_game_rules_description4_left);
                Formatter format2 = new Formatter().format(promptLeftIndication2, (ScreenSlideActivity.getUserLaterality().compareTo(Constants.LEFT_HANDED) == 0 ? getString(R.string.prompt_game_rules_description_non) : getString(R.string.prompt_game_rules_description_yes)));
                titleLeft.setText((CharSequence) format2.out());
                titleRight.setVisibility(View.VISIBLE);
                // The right-hand prompt takes the opposite choice from the left one: a left-handed
                // user gets description_yes here and description_non in the left prompt, and any
                // other laterality gets the reverse.
                String promptRightIndication = getResources().getString(R.string.prompt_game_rules_description4_right);
                Formatter format3 = new Formatter().format(promptRightIndication, (ScreenSlideActivity.getUserLaterality().compareTo(Constants.LEFT_HANDED) == 0 ? getString(R.string.prompt_game_rules_description_yes) : getString(R.string.prompt_game_rules_description_non)));
                titleRight.setText((CharSequence) format3.out());
                button11.setText("B");
                button13.setText("V");
                button31.setText("C");
                button33.setText("Y");
                button22.setText("#");
                previous.setVisibility(View.VISIBLE);

                previous.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScreenSlideActivity.setCurrentPage(mPageNumber - 1);
                    }
                });
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScreenSlideActivity.setCurrentPage(mPageNumber + 1);
                    }
                });
                buttonLeft.setVisibility(View.GONE);
                buttonRight.setVisibility(View.VISIBLE);
                break;
            case 6:
                // Page 6 is the only case that shows the vibror title and description, and the
                // only one that hides the five grid buttons.
                titleVibror.setVisibility(View.VISIBLE);
                descriptionVibror.setVisibility(View.VISIBLE);
                title1.setVisibility(View.GONE);
                title2.setVisibility(View.GONE);
                title3.setVisibility(View.GONE);
                title4.setVisibility(View.GONE);
                titleLeft.setVisibility(View.GONE);
                titleRight.setVisibility(View.GONE);
                button11.setVisibility(View.GONE);
                button13.setVisibility(View.GONE);
                button31.setVisibility(View.GONE);
                button33.setVisibility(View.GONE);
                button22.setVisibility(View.GONE);
                previous.setVisibility(View.VISIBLE);

                previous.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScreenSlideActivity.setCurrentPage(mPageNumber - 1);
                    }
                });
                // On the last page next becomes a red finish button that leaves the walkthrough
                // the same way page 0's back button does.
                next.setText(getString(R.string.action_finish));
                next.setBackground(getResources().getDrawable(R.drawable.button_red));
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
                buttonLeft.setVisibility(View.GONE);
                buttonRight.setVisibility(View.GONE);
                break;
        }

        return rootView;
    }

    /**
     * Returns the page number represented by this fragment object.
     */
    public int getPageNumber() {
        return mPageNumber;
    }
}
