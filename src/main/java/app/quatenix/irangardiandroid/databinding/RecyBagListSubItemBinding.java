/*
 * Binds the recy_bag_list_sub_item layout: a remove image, a check box and a name text inside a
 * CardView root that also serves as cardBagSubItem. The inflate overloads create that root and
 * pass it to bind, which finds the three children by ID in order. bind either returns a full
 * binding or throws a NullPointerException naming the first ID it could not resolve. References
 * are final and set once by the private constructor.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.quatenix.irangardiandroid.R;

public final class RecyBagListSubItemBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView btnRemoveItem;

    @NonNull
    public final CardView cardBagSubItem;

    @NonNull
    public final CheckBox checkBoxSubItem;

    @NonNull
    public final TextView txtSubListName;

    private RecyBagListSubItemBinding(@NonNull CardView rootView, @NonNull ImageView btnRemoveItem,
            @NonNull CardView cardBagSubItem, @NonNull CheckBox checkBoxSubItem,
            @NonNull TextView txtSubListName) {
        this.rootView = rootView;
        this.btnRemoveItem = btnRemoveItem;
        this.cardBagSubItem = cardBagSubItem;
        this.checkBoxSubItem = checkBoxSubItem;
        this.txtSubListName = txtSubListName;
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
    public static RecyBagListSubItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false); the item comes back with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyBagListSubItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here. The flag is honoured by the addView call below, so with
        // attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.recy_bag_list_sub_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyBagListSubItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookup order is btn_remove_item, root cast, check_box_sub_item, txt_sub_list_name. The
        // labeled break jumps past the return with id holding the failed ID.
        missingId: {
            id = R.id.btn_remove_item;
            ImageView btnRemoveItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveItem == null) {
                break missingId;
            }

            CardView cardBagSubItem = (CardView) rootView;

            id = R.id.check_box_sub_item;
            // A view with this ID must be a CheckBox; any other type throws ClassCastException
            // instead of the missing-ID error.
            CheckBox checkBoxSubItem = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBoxSubItem == null) {
                break missingId;
            }

            id = R.id.txt_sub_list_name;
            TextView txtSubListName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSubListName == null) {
                break missingId;
            }

            // cardBagSubItem and rootView are the same object, so getRootLayout and the public
            // field refer to one card.
            return new RecyBagListSubItemBinding((CardView) rootView, btnRemoveItem, cardBagSubItem,
                    checkBoxSubItem, txtSubListName);
        }
        // The resource name comes from the root's own resources, so the message reads as the ID's
        // package:type/entry name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
