package app.quatenix.irangardiandroid.ui.home

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * One NavHostFragment per graph in [containerId], each with its own back stack; the item ids of the
 * bar equal the graphs' ids. The selected tab's host is attached, the others detached. Switching
 * keeps each tab's stack, reselecting pops a tab to its start, and Back from another tab returns to
 * the first one. Hosts found under their tags are reused, so a restored activity calls this again.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    // graph id -> tag of its host
    val savedStates = SparseArray<String>()
    val selectedController = MutableLiveData<NavController>()
    var firstGraphId = 0

    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val host = obtainNavHostFragment(fragmentManager, tag, navGraphId, containerId)
        val graphId = host.navController.graph.id
        if (index == 0) firstGraphId = graphId
        savedStates.put(graphId, tag)
        if (selectedItemId == graphId) {
            selectedController.value = host.navController
            fragmentManager.beginTransaction().attach(host)
                .apply { if (index == 0) setPrimaryNavigationFragment(host) }
                .commitNow()
        } else {
            fragmentManager.beginTransaction().detach(host).commitNow()
        }
    }

    var selectedTag = savedStates[selectedItemId]
    val firstTag = savedStates[firstGraphId]
    var isOnFirstTab = selectedTag == firstTag

    setOnItemSelectedListener { item ->
        if (fragmentManager.isStateSaved) return@setOnItemSelectedListener false
        val newTag = savedStates[item.itemId]
        if (selectedTag == newTag) return@setOnItemSelectedListener false
        // Back to the first tab's state, then (for another tab) one back-stack entry over it.
        fragmentManager.popBackStack(firstTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selected = fragmentManager.findFragmentByTag(newTag) as NavHostFragment
        if (firstTag != newTag) {
            fragmentManager.beginTransaction()
                .attach(selected)
                .setPrimaryNavigationFragment(selected)
                // After the pop only the first tab's host is attached.
                .detach(fragmentManager.findFragmentByTag(firstTag)!!)
                .addToBackStack(firstTag)
                .setReorderingAllowed(true)
                .commit()
        }
        selectedTag = newTag
        isOnFirstTab = selectedTag == firstTag
        selectedController.value = selected.navController
        true
    }

    setOnItemReselectedListener { item ->
        val host = fragmentManager.findFragmentByTag(savedStates[item.itemId]) as NavHostFragment
        val navController = host.navController
        navController.popBackStack(navController.graph.startDestinationId, false)
    }

    // A deep link selects the tab whose graph handles it.
    navGraphIds.forEachIndexed { index, navGraphId ->
        val host = obtainNavHostFragment(fragmentManager, "bottomNavigation#$index", navGraphId, containerId)
        if (host.navController.handleDeepLink(intent) && selectedItemId != host.navController.graph.id)
            selectedItemId = host.navController.graph.id
    }

    // Back from another tab pops its entry: select the first tab again.
    fragmentManager.addOnBackStackChangedListener {
        if (!isOnFirstTab && !fragmentManager.isOnBackStack(firstTag)) selectedItemId = firstGraphId
        selectedController.value?.let { controller ->
            if (controller.currentDestination == null) controller.navigate(controller.graph.id)
        }
    }
    return selectedController
}

private fun FragmentManager.isOnBackStack(backStackName: String): Boolean =
    (0 until backStackEntryCount).any { getBackStackEntryAt(it).name == backStackName }

private fun obtainNavHostFragment(
    fragmentManager: FragmentManager, tag: String, navGraphId: Int, containerId: Int
): NavHostFragment {
    (fragmentManager.findFragmentByTag(tag) as NavHostFragment?)?.let { return it }
    val host = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction().add(containerId, host, tag).commitNow()
    return host
}
