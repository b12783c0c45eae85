/*
 * Click listener for two slider lists. Kind 0 passes the adapter and position to
 * SliderBigAdapter's handleItemClick. Any other kind treats holder as an h_2: unless position
 * equals its c, it calls o_2.b with the owner d and entry b[position], and in every case it then
 * calls dismiss on the owner's y.
 */
package app.quatenix.irangardiandroid.adapters;

import android.view.View;

import androidx.recyclerview.widget.V_2;

import v1.h_2;
import v1.o_2;

public final class SliderClickListener implements View.OnClickListener {
    public final int kind;
    public final V_2 holder;
    public final int position;

    public SliderClickListener(final V_2 holder, final int position, final int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                SliderBigAdapter.SliderBigAdapterViewHolder.handleItemClick((SliderBigAdapter)this.holder, this.position, view);
                break;
            default:
                h_2 adapter = (h_2)this.holder;
                final int lastPosition = adapter.c;
                o_2 owner = adapter.d;
                // Clicking the entry already at c skips the call but still dismisses. For example,
                // with c equal to 2, clicking 2 only dismisses, while clicking 0 passes b[0] and
                // then dismisses.
                if (this.position != lastPosition) {
                    // position must be within the bounds of b, or this throws
                    // ArrayIndexOutOfBoundsException.
                    o_2.b(owner, adapter.b[this.position]);
                }

                owner.y.dismiss();
                break;
        }

    }
}
