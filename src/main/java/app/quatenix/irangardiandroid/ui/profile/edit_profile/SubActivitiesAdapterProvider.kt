package app.quatenix.irangardiandroid.ui.profile.edit_profile

import app.quatenix.irangardiandroid.adapters.UserFavActivitiesAdapter

// Creates a new adapter each time it is invoked; used as a lazy initializer
val subActivitiesAdapterInitializer: () -> UserFavActivitiesAdapter = {
    UserFavActivitiesAdapter("add_user_fav")
}
