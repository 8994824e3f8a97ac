/*
 * Pages through slider images in a ViewPager, loading each page's image from a SliderItems entry
 * with Picasso. instantiateItem inflates image_slider_item, starts the image load into its
 * ImageView, adds the page to the container and returns the page view itself as the page key.
 * isViewFromObject matches pages by identity, and destroyItem removes that same view. The page
 * count is the list size.
 */
package com.services.pelsato.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.SliderItems;
import com.squareup.picasso.Picasso;

import java.util.List;

public class The_Slide_items_Pager_Adapter extends PagerAdapter {

    private Context Mcontext;
    private List<SliderItems> theSlideItemsModelClassList;

    public The_Slide_items_Pager_Adapter(Context mcontext, List<SliderItems> theSlideItemsModelClassList) {
        Mcontext = mcontext;
        this.theSlideItemsModelClassList = theSlideItemsModelClassList;
    }

    @Override
    public int getCount() {
        return theSlideItemsModelClassList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the very view it added.
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) Mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout_* attributes are not applied; the view is
        // attached to the container explicitly below.
        View view=inflater.inflate(R.layout.image_slider_item,null);

        ImageView slideImage = view.findViewById(R.id.image_slider);

        // Picasso loads the image asynchronously, so the page appears before the image does.
        Picasso.get().load(theSlideItemsModelClassList.get(position).getImage()).into(slideImage);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View)object);
    }
}
