/*
 * Presents a full-screen onboarding dialog that pages through six slides in a ViewPager, with a
 * TabLayout acting as the page indicator. Next moves forward one page, and reaching the last page,
 * whether by Next, a swipe or a tab tap, calls loaddLastScreen, which hides Next, Skip and the
 * indicator and shows an animated Get Started button. Get Started and Skip both dismiss this
 * dialog through the field that onStart sets and then show ChooseLanguageFragment instead.
 * Edge-to-edge drawing is enabled on the host activity, so the root view is padded by the system
 * bar insets.
 */
package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvavia.R;
import com.velvavia.tmbillmpos.adapater.IntroViewPagerAdapter;
import com.velvavia.tmbillmpos.common.ScreenItem;
import com.velvavia.tmbillmpos.singleton.PrefManager;

import java.util.ArrayList;
import java.util.List;

public class IntroFragment extends DialogFragment{
    public static String TAG = "IntroFragment";
    ImageView english_lang_select,hindi_lang_select;
    LinearLayout eng_cardview, hindi_cardview;
    /**
     * Assigned in onStart, and the Get Started and Skip listeners dismiss through it.
     */
    Dialog dialog;
    ImageView close;
    Button continue_button;
    private PrefManager prefManager;

    /***for intro**/
    private ViewPager screenPager;
    IntroViewPagerAdapter introViewPagerAdapter;
    TabLayout tabIndicator;
    TextView btnNext,tvSkip;
    /**
     * The page that Next moves to, re-read from the pager on every click so that swipes are taken
     * into account.
     */
    int position = 0;
    Button btnGetStarted;
    Animation btnAnim;
    /***for intro**/

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once edge-to-edge is on, content can draw under the system bars, so the listener below
        // pads the root view by the bar insets to keep the controls clear of them.
        EdgeToEdge.enable(getActivity());
        View view = inflater.inflate(R.layout.fragment_intro, container, false);
        ViewCompat.setOnApplyWindowInsetsListener(view.findViewById(R.id.intro_fragment_id), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // The insets are returned without being consumed, so child views still receive them.
            return insets;
        });
        /******intro code ****/
        btnNext = (TextView) view.findViewById(R.id.btn_next);
        btnGetStarted = (Button) view.findViewById(R.id.btn_get_started);
        tabIndicator = (TabLayout) view.findViewById(R.id.tab_indicator);
        // Loaded up front and attached to Get Started only when the last slide is reached.
        btnAnim = AnimationUtils.loadAnimation(getActivity(),R.anim.button_animation);

        tvSkip = (TextView) view.findViewById(R.id.tv_skip);

        // The order of the list is the page order, and the index of the last entry, size minus
        // one, is what triggers the last-screen layout; each entry holds two texts and a .json
        // file name.
        final List<ScreenItem> mList = new ArrayList<>();
        mList.add(new ScreenItem("TMBill Atantic POS"
                ,"TMBill is India's First Restaurant Technology Company offering a Fully Integrated Mobile POS App \n" +
                "for managing Online Orders from Zomato, Swiggy, FoodPanda & UberEats \n"+
                "in one App with Restaurant POS,QR Code-enabled Online ordering Portal,Inventory, CRM & Customer loyalty."
        ,"rest.json"));

        mList.add(new ScreenItem("Quick & Easy Billing"
                ,"A Quick Service Restaurant (QSR) or a fast food outlet needs a POS system that can keep up with the pace of business. TMBill is blazing fast and \n" +
               "also works with multiple hardware options like desktop, mobile, tablet & touch-based terminals. \n"
        ,"quickbill.json"));

        mList.add(new ScreenItem("Online Order Integration"
                ,"Manage orders from multiple channels using a single application and workflow. Integrate with online food portals like Swiggy, Zomato and Uber Eats.\n" +
                "and Accept your website and QR-code enabled online orders in our POS solution, we will integrate from our end."
        ,"sync_mob.json"));

        mList.add(new ScreenItem("Manage your QSR from anywhere"
                ,"Use the owner\u2019s mobile app to track live sales metrics from anywhere. Being a cloud system, you can also change setup and prices remotely."
        ,"chill.json"));

        mList.add(new ScreenItem("Bluetooth, LAN, WiFi, & USB Bill Printing"
                ,"Get rid of the bulky hardware billing terminals that take way too much space.\nPrint bills directly through your mobile phones or tablet.",
        "printer.json"));

        mList.add(new ScreenItem("Reporting & Analytics"
                ,"View customized reports of all your outlets. Access real-time reports of your restaurant business anytime, from any web-enabled device and make data-driven judgement for your business."
        ,"report.json"));


        screenPager = (ViewPager) view.findViewById(R.id.screen_viewpager);
        introViewPagerAdapter = new IntroViewPagerAdapter(getActivity(), mList);
        screenPager.setAdapter(introViewPagerAdapter);

        // Links the tabs to the pager, which gives one tab per slide and keeps the selected tab in
        // step with swipes.
        tabIndicator.setupWithViewPager(screenPager);

        //next button click listener
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                position = screenPager.getCurrentItem();
                // With six slides, a click on page 4 moves to page 5, which equals size minus one
                // and brings up the last-screen controls; on page 5 the Next button is already
                // hidden.
                if (position < mList.size()) {
                    position++;
                    screenPager.setCurrentItem(position);
                }
                if (position == mList.size() - 1) { // when we reach the last screen
                    loaddLastScreen();
                }

            }
        });

        // Catches the last slide being reached by a swipe or a tab tap, which the Next button's
        // check never sees.
        tabIndicator.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == mList.size() - 1) {
                    loaddLastScreen();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //Get Started button click listener
        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This fragment's dialog is dismissed first, then a new ChooseLanguageFragment is
                // shown under its TAG; from the next line on, the local named dialog shadows the
                // field.
                dialog.dismiss();
                ChooseLanguageFragment dialog = new ChooseLanguageFragment();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();

                dialog.show(ft, ChooseLanguageFragment.TAG);

            }

        });


        //skip button click listener
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for a page past the end, which ViewPager clamps to the last slide, then
                // hands over to language selection in the same way as Get Started.
                screenPager.setCurrentItem(mList.size());
                dialog.dismiss();
                ChooseLanguageFragment dialog = new ChooseLanguageFragment();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();

                dialog.show(ft, ChooseLanguageFragment.TAG);

            }
        });
       /*******intro code ****/

        return view;
    }

  @Override
    public void onStart() {
        super.onStart();
        // Same full-screen sizing as the due order dialog, applied after super.onStart once the
        // window exists.
        dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }



    /**
     * Called from both the Next click and the tab listener, so it can run more than once; each
     * call only sets visibility and attaches the animation again.
     */
    private void loaddLastScreen() {
        btnNext.setVisibility(View.INVISIBLE);
        btnGetStarted.setVisibility(View.VISIBLE);
        tvSkip.setVisibility(View.INVISIBLE);
        tabIndicator.setVisibility(View.INVISIBLE);
        btnGetStarted.setAnimation(btnAnim);
    }

}
