/*
 * Body sending activities as one string field named activities.
 */
package app.quatenix.irangardiandroid.ui.login.loginModels

data class UserInfoStoreActivitiesRequestModel(val activities: String)
