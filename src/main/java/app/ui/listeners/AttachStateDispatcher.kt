/*
 * Dispatches view attach and detach events to a target chosen by an integer kind, casting the
 * untyped target to match. Kind 0 registers a touch-exploration callback on attach and removes one
 * on detach. Kinds 1 and 2 do nothing on attach; on detach they unhook a global-layout listener
 * and then unregister this dispatcher from the view, so their cleanup runs once. Any other kind
 * forwards attach to a ViewHook and, on detach, moves its registry back to CREATED.
 */
package app.ui.listeners

import accessibility.ExplorationCallback

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import hooks.ViewHook

import popup.LayoutHost
import popup.ObserverHost

internal class AttachStateDispatcher(private val kind: Int, private val target: Any) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            0 -> (target as TouchExplorationHost).run {
                val l = this.listener
                if (l != null) {
                    (this.manager)?.let {
                        // Registration needs a listener, a manager and an attached host; if any is
                        // missing, nothing is added.
                        if (this.isAttachedToWindow) {
                            it.addTouchExplorationStateChangeListener(
                                ExplorationCallback(l)
                            )
                        }
                    }
                }
            }
            1, 2 -> {}
            else -> (target as ViewHook).onAttached(v)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> (target as TouchExplorationHost).run {
                val l = this.listener
                if (l != null) {
                    (this.manager)?.removeTouchExplorationStateChangeListener(
                        ExplorationCallback(l)
                    )
                }
            }
            1 -> {
                val host = target as LayoutHost
                val observer = host.treeObserver
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive cannot remove listeners, so the
                    // view's current observer replaces the stored one first.
                    if (!observer.isAlive) {
                        host.treeObserver = v.viewTreeObserver
                    }
                    host.treeObserver.removeGlobalOnLayoutListener(host.globalLayoutListener)
                }
                // After this removal, a later attach and detach of the same view no longer reaches
                // this cleanup.
                v.removeOnAttachStateChangeListener(this)
            }
            2 -> {
                val host = target as ObserverHost
                val observer = host.treeObserver
                if (observer != null) {
                    if (!observer.isAlive) {
                        host.treeObserver = v.viewTreeObserver
                    }
                    host.treeObserver.removeGlobalOnLayoutListener(host.globalLayoutListener)
                }
                v.removeOnAttachStateChangeListener(this)
            }
            else -> (target as ViewHook).run {
                // Clearing the flag first makes the detach work run once per attach, even if
                // detach is reported again.
                if (this.attached) {
                    this.attached = false
                    // A missing lifecycleOwner here throws IllegalStateException instead of being
                    // skipped.
                    val owner: LifecycleOwner = this.lifecycleOwner
                        ?: throw IllegalStateException("Required value was null.")
                    val lifecycleRegistry = owner.lifecycle as LifecycleRegistry
                    // Lifecycle states are ordered DESTROYED < INITIALIZED < CREATED, so an owner
                    // that is destroyed or not yet created leaves the registry untouched.
                    if (lifecycleRegistry.currentState >= Lifecycle.State.CREATED) {
                        this.registry.setCurrentState(Lifecycle.State.CREATED)
                    }
                }
            }
        }
    }
}
