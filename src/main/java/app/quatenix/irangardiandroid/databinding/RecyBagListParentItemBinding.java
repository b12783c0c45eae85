/*
 * Maps the recy_bag_list_parent_item layout to typed fields: three action images, the root
 * CardView reused as cardBagParent, an inner image card, two images, a nested RecyclerView and two
 * text views. Each inflate overload inflates that layout and passes the root to bind, and bind is
 * the only caller of the private constructor. bind walks the children in a fixed order, stopping
 * at the first absent ID and throwing a NullPointerException with its resource name. Callers
 * therefore either get a binding with all ten references set or no binding at all.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.quatenix.irangardiandroid.R;

public final class RecyBagListParentItemBinding {
    /**
     * Private and reached through getRoot or getRootLayout; it is the same object as
     * cardBagParent.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView btnAddCustomSubItem;

    @NonNull
    public final ImageView btnRemoveList;

    @NonNull
    public final ImageView btnRenameList;

    @NonNull
    public final CardView cardBagParent;

    @NonNull
    public final CardView cardImgPlaceBg;

    @NonNull
    public final ImageView imgBagParent;

    @NonNull
    public final ImageView imgExpand;

    /**
     * The RecyclerView inside this item is returned as found; this class sets no adapter or layout
     * manager on it.
     */
    @NonNull
    public final RecyclerView recyBagSubList;

    @NonNull
    public final TextView txtBagCount;

    @NonNull
    public final TextView txtBagParent;

    private RecyBagListParentItemBinding(@NonNull CardView rootView,
            @NonNull ImageView btnAddCustomSubItem, @NonNull ImageView btnRemoveList,
            @NonNull ImageView btnRenameList, @NonNull CardView cardBagParent,
            @NonNull CardView cardImgPlaceBg, @NonNull ImageView imgBagParent,
            @NonNull ImageView imgExpand, @NonNull RecyclerView recyBagSubList,
            @NonNull TextView txtBagCount, @NonNull TextView txtBagParent) {
        this.rootView = rootView;
        this.btnAddCustomSubItem = btnAddCustomSubItem;
        this.btnRemoveList = btnRemoveList;
        this.btnRenameList = btnRenameList;
        this.cardBagParent = cardBagParent;
        this.cardImgPlaceBg = cardImgPlaceBg;
        this.imgBagParent = imgBagParent;
        this.imgExpand = imgExpand;
        this.recyBagSubList = recyBagSubList;
        this.txtBagCount = txtBagCount;
        this.txtBagParent = txtBagParent;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public CardView getRootLayout() {
        return rootView;
    }

    @NonNull
    public static RecyBagListParentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached item: null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyBagListParentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater derive the root's layout params from
        // parent, while the attach itself is decided by the flag below. A true flag with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.recy_bag_list_parent_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyBagListParentItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // With nine lookups, order matters for diagnosis. If btn_remove_list and txt_bag_parent
        // are both absent, only btn_remove_list is reported, and correcting it may then expose the
        // next missing ID.
        missingId: {
            id = R.id.btn_add_custom_sub_item;
            ImageView btnAddCustomSubItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnAddCustomSubItem == null) {
                break missingId;
            }

            id = R.id.btn_remove_list;
            ImageView btnRemoveList = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveList == null) {
                break missingId;
            }

            id = R.id.btn_rename_list;
            ImageView btnRenameList = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnRenameList == null) {
                break missingId;
            }

            // The root is cast here, after the three button lookups and before the rest. A root
            // that is not a CardView throws ClassCastException without running the remaining
            // lookups.
            CardView cardBagParent = (CardView) rootView;

            id = R.id.card_img_place_bg;
            CardView cardImgPlaceBg = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardImgPlaceBg == null) {
                break missingId;
            }

            id = R.id.img_bag_parent;
            ImageView imgBagParent = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBagParent == null) {
                break missingId;
            }

            id = R.id.img_expand;
            ImageView imgExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgExpand == null) {
                break missingId;
            }

            // The ID entry name mixes cases (recy_bag_subList), so an error message for it shows
            // that exact spelling.
            id = R.id.recy_bag_subList;
            RecyclerView recyBagSubList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyBagSubList == null) {
                break missingId;
            }

            id = R.id.txt_bag_count;
            TextView txtBagCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtBagCount == null) {
                break missingId;
            }

            id = R.id.txt_bag_parent;
            TextView txtBagParent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtBagParent == null) {
                break missingId;
            }

            // rootView is passed both as the root and as cardBagParent. The arguments follow the
            // constructor's parameter order, so adding a field means changing the constructor and
            // this call in step.
            return new RecyBagListParentItemBinding((CardView) rootView, btnAddCustomSubItem,
                    btnRemoveList, btnRenameList, cardBagParent, cardImgPlaceBg, imgBagParent,
                    imgExpand, recyBagSubList, txtBagCount, txtBagParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract on bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
