package app.ui.main_ui.users

import app.quatenix.irangardiandroid.ui.details.AddToListSheet

/**
 * One row of AddToListSheet: the bookmarks, the favourites, or one of the user's custom lists.
 * Rows are rebuilt from the server after every change, so their state never changes in place.
 */
class AddToListRow(
    val sheet: AddToListSheet,
    /** "bookmark", "favorite" or "custom". */
    val type: String,
    /** The custom list's id; 0 for bookmark and favorite. */
    val listId: Int,
    val title: String,
    val isChecked: Boolean,
    /** The collection entry holding this place in the custom list; 0 when it is not in it. */
    val entryId: Int = 0
)
