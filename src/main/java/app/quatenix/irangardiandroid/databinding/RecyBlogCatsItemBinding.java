/*
 * Gives typed access to the recy_blog_cats_item layout: a card and a name text under a
 * ShimmerFrameLayout root that is also exposed as shimmerLayout. Both inflate overloads finish in
 * bind, which requires both children by ID. bind throws a NullPointerException naming the first
 * missing one, so no partial binding is returned.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.quatenix.irangardiandroid.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class RecyBlogCatsItemBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final CardView cardBlogCats;

    /**
     * Exposes the root as a public field; it is the same object getRootLayout returns.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView txtBlogCatsName;

    private RecyBlogCatsItemBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull CardView cardBlogCats, @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull TextView txtBlogCatsName) {
        this.rootView = rootView;
        this.cardBlogCats = cardBlogCats;
        this.shimmerLayout = shimmerLayout;
        this.txtBlogCatsName = txtBlogCatsName;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public ShimmerFrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static RecyBlogCatsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyBlogCatsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the attach is left to addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.recy_blog_cats_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyBlogCatsItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Order is card_blog_cats, root cast, txt_blog_cats_name, so a missing card is reported
        // before the root type is checked.
        missingId: {
            id = R.id.card_blog_cats;
            CardView cardBlogCats = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardBlogCats == null) {
                break missingId;
            }

            // The root is reused rather than looked up, so no ID is set and the null checks do not
            // cover it. A wrong root type throws ClassCastException.
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

            id = R.id.txt_blog_cats_name;
            TextView txtBlogCatsName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtBlogCatsName == null) {
                break missingId;
            }

            return new RecyBlogCatsItemBinding((ShimmerFrameLayout) rootView, cardBlogCats,
                    shimmerLayout, txtBlogCatsName);
        }
        // id here is whichever of the two IDs broke out. For example, it is the card's ID when the
        // layout has only the text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
