/*
 * Builds each intro page on demand. For a position, it inflates the page layout, fills title and
 * description from that ScreenItem, adds the page to the container and returns the view itself as
 * the page key. Because the key is the view, isViewFromObject is an identity check and destroyItem
 * removes that same view. The count follows the list size at each call, and a position outside the
 * list throws from List.get.
 */
package com.velvavia.tmbillmpos.adapater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ScreenItem;

import java.util.List;

/**
 * One intro page per ScreenItem: its title and description.
 */
public class IntroViewPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<ScreenItem> mListScreen;

    public IntroViewPagerAdapter(Context mContext, List<ScreenItem> mListScreen) {
        this.mContext = mContext;
        this.mListScreen = mListScreen;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated unattached because addView below does the attaching; attaching here as well
        // would add the view twice.
        View layoutScreen = LayoutInflater.from(mContext).inflate(R.layout.layout_screen, container, false);
        TextView title = layoutScreen.findViewById(R.id.intro_title);
        TextView description = layoutScreen.findViewById(R.id.intro_description);
        title.setText(mListScreen.get(position).getTitle());
        description.setText(mListScreen.get(position).getDescription());
        container.addView(layoutScreen);
        return layoutScreen;
    }

    @Override
    public int getCount() {
        return mListScreen.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
