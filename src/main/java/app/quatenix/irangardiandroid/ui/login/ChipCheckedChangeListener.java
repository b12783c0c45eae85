/*
 * One class serves two checked-change sources. Selector 0 casts target to SignupGetNumberFragment
 * and forwards to its terms handler. Any other value treats target as a Chip, runs its group step
 * and then its own listener. Because target is an Object, the constructor checks nothing, and a
 * type that does not match the selector fails with ClassCastException only at the first change.
 */
package app.quatenix.irangardiandroid.ui.login;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import t1.k0_2;

public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int selector;
    public final Object target;

    public ChipCheckedChangeListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.selector) {
            case 0:
                SignupGetNumberFragment.onTermsCheckedChanged((SignupGetNumberFragment) this.target, compoundButton, isChecked);
                break;
            default:
                Chip chip = (Chip) this.target;
                // Notify the chip's internal group listener first, then the user-set listener
                if (chip.x != null) {
                    w3.a_2 group = (w3.a_2) ((k0_2) chip.x).a;
                    // Because of short-circuiting, a checked chip calls only a(chip) and an
                    // unchecked one calls only e(chip, group.e). d() runs only when the called
                    // method returns true.
                    if ((!isChecked || group.a(chip)) && (isChecked || group.e(chip, group.e))) {
                        group.d();
                    }
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.w;
                // When this is null, only the group step above has run; the change is not reported
                // anywhere else.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    break;
                }
                break;
        }
    }
}
