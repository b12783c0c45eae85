/*
 * Login screen that inflates its layout through view binding and shows it.
 */
package app.quatenix.irangardiandroid.ui.login

import android.os.Bundle

import app.quatenix.irangardiandroid.BaseActivity
import app.quatenix.irangardiandroid.databinding.ActivityLoginBinding

class LoginActivity : BaseActivity() {

    private var binding: ActivityLoginBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityLoginBinding.inflate(layoutInflater)
        // The binding is kept in the field so it outlives onCreate, while the local val gives
        // non-null access during setup.
        this.binding = binding
        val view = binding.root
        setContentView(view)
    }
}
