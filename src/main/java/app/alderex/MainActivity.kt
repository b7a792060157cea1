/*
 * Hosts the navigation graph and the bottom navigation bar, and sends the user back to the splash
 * screen whenever the shared logout event emits true.
 */
package app.alderex

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.alderex.util.LogoutManager
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).setupWithNavController(navController)

        // The observer is tied to this activity's lifecycle, and a false value does nothing;
        // popping up to navigation_main inclusive clears the main graph from the back stack, so
        // Back cannot return to screens seen before logout.
        LogoutManager.logoutEvent.observe(this) {
            if (it) navController.navigate(
                R.id.splashFragment, null,
                NavOptions.Builder().setPopUpTo(R.id.navigation_main, true).build()
            )
        }
    }
}
