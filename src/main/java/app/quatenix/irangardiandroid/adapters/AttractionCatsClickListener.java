/*
 * One click listener used for three actions, chosen by kind. Kinds 0 and 1 pass the adapter,
 * model, binding and holder to onCategoryClick on the circle or square category holder. Any other
 * kind reads the same fields as other types: it builds a new parameter set for the object in
 * model, adds an override from the binding and holder, applies it through G, and then calls
 * dismiss on the adapter's b.y.
 */
package app.quatenix.irangardiandroid.adapters;

import O3.I_2;
import O3.a0_2;

import android.view.View;

import androidx.recyclerview.widget.V_2;

import app.quatenix.irangardiandroid.databinding.RecyAttractionsCatsCircleItemBinding;
import app.quatenix.irangardiandroid.databinding.RecyAttractionsCatsSquareItemBinding;
import app.quatenix.irangardiandroid.models.AttractionCatsItemModel;

import q0.Z_2;
import q0.j0_2;
import q0.k0_2;
import q0.n0_2;

import v1.m_2;

public final class AttractionCatsClickListener implements View.OnClickListener {
    /**
     * 0 and 1 pick the category holders; any other value picks the third branch, where every field
     * is cast to a different type.
     */
    public final int kind;
    public final V_2 adapter;
    public final Object model;
    public final Object binding;
    public final Object holder;

    /**
     * The constructor takes kind last, unlike the field order.
     */
    public AttractionCatsClickListener(V_2 adapter, Object model, Object binding, Object holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.model = model;
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AttractionCatsAdapter.AttractionCatsCircleViewHolder.onCategoryClick((AttractionCatsAdapter) this.adapter,
                        (AttractionCatsItemModel) this.model, (RecyAttractionsCatsCircleItemBinding) this.binding,
                        (AttractionCatsAdapter.AttractionCatsCircleViewHolder) this.holder, view);
                return;
            case 1:
                AttractionCatsAdapter.AttractionCatsSquareViewHolder.onCategoryClick((AttractionCatsAdapter) this.adapter,
                        (AttractionCatsItemModel) this.model, (RecyAttractionsCatsSquareItemBinding) this.binding,
                        (AttractionCatsAdapter.AttractionCatsSquareViewHolder) this.holder, view);
                return;
            default:
                {
                    v1.e_2 trackAdapter = (v1.e_2) this.adapter;
                    Z_2 player = (Z_2) this.model;
                    // If U(29) returns false, the click does nothing at all, and the dismiss at
                    // the end is skipped too.
                    if (player.U(29)) {
                        n0_2 parametersBuilder = player.K().a();
                        m_2 track = (m_2) this.holder;
                        a0_2 trackIndices = I_2.n(track.b);
                        j0_2 trackGroup = (j0_2) this.binding;
                        // The override pairs the binding's group with the index list I_2.n builds
                        // from holder's b. i then receives holder's a.b.c, and b() produces the
                        // parameters handed to G.
                        player.G(parametersBuilder.h(new k0_2(trackGroup, trackIndices)).i(track.a.b.c).b());
                        String trackName = track.c;
                        // The holder's text c is written into slot 1 of d.t.b only when the
                        // adapter's c is 0; any other value skips the write.
                        switch (trackAdapter.c) {
                            case 0:
                                trackAdapter.d.t.b[1] = trackName;
                                break;
                            default:
                                break;
                        }
                        // The dismiss runs for every value of c, after the optional write.
                        trackAdapter.b.y.dismiss();
                    }
                    return;
                }
        }
    }
}
