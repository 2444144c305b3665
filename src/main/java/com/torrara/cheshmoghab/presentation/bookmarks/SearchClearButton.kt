package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.material3.IconButtonKt
import androidx.compose.runtime.Composer
import kotlin.text.StringsKt

// Trailing icon of the search bar, shown while the query is not blank.
internal class SearchClearButton(
    @JvmField val query: String,
    @JvmField val onQueryChange: Function1<String, Unit>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.v()
        } else if (!StringsKt.r(query)) {
            composer.K(1080953687)
            val onQueryChange = this.onQueryChange
            val invalid = composer.J(onQueryChange)
            var onClick = composer.f()
            // Only onQueryChange is checked with composer.J. The query takes no part in this
            // check, so one cached SearchBarCallback serves every query until onQueryChange
            // changes.
            if (invalid || onClick === Composer.Companion.a) {
                onClick = SearchBarCallback(0, onQueryChange)
                composer.D(onClick)
            }
            composer.C()
            IconButtonKt.a(
                onClick as Function0<Unit>,
                null,
                false,
                null,
                null,
                `ComposableSingletons$BookmarksScreenKt`.e,
                composer,
                196608,
                30
            )
        }
    }
}
