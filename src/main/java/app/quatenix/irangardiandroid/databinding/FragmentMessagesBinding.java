/*
 * Binds the messages screen's views by ID. bind looks up eleven required children, among them a
 * RecyclerView, two cards with their labels and an EmptyStateView, and returns a holder exposing
 * each as a public final field. Lookups run in a fixed order, and the first miss ends them with a
 * NullPointerException naming that resource. Both inflate overloads route through bind, and
 * getRoot and getRootView return the private ConstraintLayout root.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.quatenix.irangardiandroid.AppResources;
import app.quatenix.irangardiandroid.ui.more.EmptyStateView;

/**
 * Messages list with seen and unseen cards.
 */
public final class FragmentMessagesBinding {
    private final ConstraintLayout rootView;

    /**
     * Looked up by actionbar_favBook_fragment; a layout that drops or renames that ID makes bind
     * throw.
     */
    public final LinearLayout actionbarFavBookFragment;

    public final CardView cardSeen;

    public final CardView cardUnseen;

    public final Guideline guidelineLeft;

    public final Guideline guidelineMid;

    public final Guideline guidelineRight;

    public final ProgressBar progressMessages;

    public final RecyclerView recyMessages;

    public final TextView txtCardSeen;

    public final TextView txtCardUnseen;

    /**
     * The view under txt_empty must be an EmptyStateView, because the assignment in bind casts the
     * lookup result to that type and throws ClassCastException otherwise.
     */
    public final EmptyStateView txtEmpty;

    /**
     * Private: bind is the only caller and passes it only views it has found.
     */
    private FragmentMessagesBinding(ConstraintLayout rootView, LinearLayout actionbarFavBookFragment,
            CardView cardSeen, CardView cardUnseen, Guideline guidelineLeft,
            Guideline guidelineMid, Guideline guidelineRight, ProgressBar progressMessages,
            RecyclerView recyMessages, TextView txtCardSeen, TextView txtCardUnseen,
            EmptyStateView txtEmpty) {
        this.rootView = rootView;
        this.actionbarFavBookFragment = actionbarFavBookFragment;
        this.cardSeen = cardSeen;
        this.cardUnseen = cardUnseen;
        this.guidelineLeft = guidelineLeft;
        this.guidelineMid = guidelineMid;
        this.guidelineRight = guidelineRight;
        this.progressMessages = progressMessages;
        this.recyMessages = recyMessages;
        this.txtCardSeen = txtCardSeen;
        this.txtCardUnseen = txtCardUnseen;
        this.txtEmpty = txtEmpty;
    }

    public static FragmentMessagesBinding bind(View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Labeled block: each break skips the return, so control reaches the throw with id naming
        // the lookup that failed.
        missingId: {
            id = AppResources.id.actionbar_favBook_fragment;
            LinearLayout actionbarFavBookFragment = ViewBindings.findChildViewById(rootView, id);
            if (actionbarFavBookFragment == null) {
                break missingId;
            }

            id = AppResources.id.card_seen;
            CardView cardSeen = ViewBindings.findChildViewById(rootView, id);
            if (cardSeen == null) {
                break missingId;
            }

            id = AppResources.id.card_unseen;
            CardView cardUnseen = ViewBindings.findChildViewById(rootView, id);
            if (cardUnseen == null) {
                break missingId;
            }

            // guideline_left and guideline_right are the same IDs the login binding uses; each
            // bind searches only under its own root, so sharing them does not mix the screens.
            id = AppResources.id.guideline_left;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = AppResources.id.guideline_mid;
            Guideline guidelineMid = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMid == null) {
                break missingId;
            }

            id = AppResources.id.guideline_right;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            // Example: if everything up to guideline_right is present but progress_messages is
            // missing, id is progress_messages at the break, and recy_messages and the later views
            // are not checked.
            id = AppResources.id.progress_messages;
            ProgressBar progressMessages = ViewBindings.findChildViewById(rootView, id);
            if (progressMessages == null) {
                break missingId;
            }

            id = AppResources.id.recy_messages;
            RecyclerView recyMessages = ViewBindings.findChildViewById(rootView, id);
            if (recyMessages == null) {
                break missingId;
            }

            id = AppResources.id.txt_card_seen;
            TextView txtCardSeen = ViewBindings.findChildViewById(rootView, id);
            if (txtCardSeen == null) {
                break missingId;
            }

            id = AppResources.id.txt_card_unseen;
            TextView txtCardUnseen = ViewBindings.findChildViewById(rootView, id);
            if (txtCardUnseen == null) {
                break missingId;
            }

            id = AppResources.id.txt_empty;
            EmptyStateView txtEmpty = ViewBindings.findChildViewById(rootView, id);
            if (txtEmpty == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; a root that is not a ConstraintLayout
            // makes this cast throw ClassCastException.
            return new FragmentMessagesBinding((ConstraintLayout) rootView,
                    actionbarFavBookFragment, cardSeen, cardUnseen, guidelineLeft, guidelineMid,
                    guidelineRight, progressMessages, recyMessages, txtCardSeen, txtCardUnseen,
                    txtEmpty);
        }
        // Maps the failed ID to its full resource name so the message points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentMessagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMessagesBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Root is passed for layout parameters only; attaching is deferred to the next step so it
        // happens at most once.
        View view = inflater.inflate(AppResources.layout.fragment_messages, root, false);
        if (attachToRoot) {
            // Throws if root is null while attachToRoot is true.
            root.addView(view);
        }
        return bind(view);
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }
}
