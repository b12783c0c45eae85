/*
 * Runnable whose kind picks the work. Kind 0 passes the binding and flag to updateMoreVisibility.
 * Any other kind treats target as an x_2, casts its q field to reach the object in o, and stores
 * flag in that object's p0.
 */
package app.quatenix.irangardiandroid.adapters;

import app.quatenix.irangardiandroid.databinding.RecyMessagesItemBinding;

import t0.v_2;

import t1.D_2;

import v0.x_2;

import x0.w_2;
import x0.z_2;

import z0.m_2;

public final class MessageRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public MessageRunnable(final Object target, final boolean flag, final int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                UserMessagesAdapter.UserMessagesAdapterViewHolder.updateMoreVisibility((RecyMessagesItemBinding)this.target, this.flag);
                break;
            default:
                x_2 playerHolder = (x_2)this.target;
                int ignored = v_2.a;
                // Both casts must succeed, so q has to hold an object that is both an m_2 and a
                // w_2.
                z_2 player = ((w_2) (m_2) playerHolder.q).o;
                // Only store and notify listeners when the value actually changes.
                if (player.p0 != this.flag) {
                    player.p0 = this.flag;
                    // The event carries 5 and the new flag and is sent with 23 through A.f; no
                    // event is sent when p0 already equals flag.
                    D_2 event = new D_2(5, this.flag);
                    player.A.f(23, event);
                }
                break;
        }

    }
}
