/*
 * Suspending wrapper that calls the fragment's dismissLoadingOnError and does nothing else.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

internal suspend fun dismissLoadingOnEditError(fragment: UserInfoEditFragment) {
  fragment.dismissLoadingOnError()
}
