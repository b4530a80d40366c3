package app.ui.rows;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ImagePagerAdapter extends PagerAdapter {
    /**
     * The page count follows this list, which callers fill.
     */
    public final ArrayList<String> urls = new ArrayList<>();

    // whether the page view belongs to the given page object
    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The page object is the ImageView itself, so an identity comparison is enough.
        return view == ((ImageView) obj);
    }

    // number of pages
    @Override
    public int getCount() {
        return this.urls.size();
    }

    // creates the page that shows the image at the given position
    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        ImageView imageView = new ImageView(viewGroup.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ((ViewPager) viewGroup).addView(imageView, 0);
        // Glide loads asynchronously, so the page is returned before the image arrives. i must be
        // a valid index into urls.
        Glide.with(viewGroup.getContext()).load(this.urls.get(i)).into(imageView);
        return imageView;
    }

    // removes the page view again
    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        ((ViewPager) viewGroup).removeView((ImageView) obj);
    }
}
