package app.quatenix.irangardiandroid

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * Every activity extends this so the stored font-size scale applies everywhere.
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * Wrapping before super makes the scaled configuration reach all of the activity's resources.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppFont.wrap(newBase))
    }
}
