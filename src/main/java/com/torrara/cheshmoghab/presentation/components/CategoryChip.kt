/*
 * Draws news-category chips in two forms: a static tinted label and a selectable FilterChip. It
 * also provides a free-text selectable chip and a scrolling row that combines them. Category chips
 * get their color from categoryColor and their text from categoryLabel, and selected chips choose
 * black or white text through contrastingTextColor. The selectable chips animate their container,
 * label and border colors over 200 ms. CategoryChipRow keeps no selection state of its own: it
 * shows the selected value passed in and reports taps through onSelect, with null standing for the
 * all chip.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.domain.entity.ArticleCategory
import com.torrara.cheshmoghab.presentation.theme.CheshmOghabCustomShapes
import com.torrara.cheshmoghab.presentation.theme.CheshmOghabTheme

/**
 * A static, non-clickable label showing the category name on a tinted background.
 * Breaking news gets a leading fire icon.
 */
@Composable
fun CategoryChip(
    category: ArticleCategory,
    modifier: Modifier,
) {
    // The same category color serves as both text color and, at 15% alpha, background tint, so
    // each category reads as a light wash of its own hue.
    val color = categoryColor(category)
    val isBreaking = category == ArticleCategory.BREAKING
    val shape = CheshmOghabCustomShapes.large

    // The clip comes before the background so the rectangular fill is cut to the large custom
    // shape. The padding comes after it so the tint also covers the 10 by 4 dp inset around the
    // content.
    Box(
        modifier = modifier
            .clip(shape)
            .background(color = color.copy(alpha = 0.15f), shape = RectangleShape)
            .padding(horizontal = 10.dp, vertical = 4.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only BREAKING gets the 12 dp fire icon, tinted with the same color as the label.
            if (isBreaking) {
                Icon(
                    imageVector = Icons.Filled.LocalFireDepartment,
                    contentDescription = stringResource(id = R.string.cd_category),
                    modifier = Modifier.size(12.dp),
                    tint = color
                )
            }
            // The label comes from categoryLabel, not a string resource, so it does not change
            // with the device locale.
            Text(
                text = category.categoryLabel(),
                color = color,
                style = CheshmOghabTheme.textStyles.chipLabel,
            )
        }
    }
}

/**
 * A selectable [FilterChip] for [category] whose colors animate between
 * the selected and unselected states.
 */
@Composable
fun CategoryChip(
    category: ArticleCategory,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val color = categoryColor(category)
    val isBreaking = category == ArticleCategory.BREAKING

    // FilterChip would otherwise switch between its normal and selected colors instantly. Each
    // target here is animated with a 200 ms tween, and the result is passed to both slots below,
    // so the tween alone drives the change.
    val containerColor by animateColorAsState(
        targetValue = if (selected) color else MaterialTheme.colorScheme.surface,
        animationSpec = tween(durationMillis = 200),
        label = "container_color"
    )
    val labelColor by animateColorAsState(
        targetValue = if (selected) contrastingTextColor(color) else MaterialTheme.colorScheme.onSurfaceVariant,
        animationSpec = tween(durationMillis = 200),
        label = "label_color"
    )
    val borderColor by animateColorAsState(
        targetValue = if (selected) color else MaterialTheme.colorScheme.outline,
        animationSpec = tween(durationMillis = 200),
        label = "border_color"
    )

    // containerColor and selectedContainerColor receive the same animated value, and so do the
    // label pair. Whatever the selected flag is, FilterChip shows the current point of the
    // animation.
    val colors = FilterChipDefaults.filterChipColors(
        containerColor = containerColor,
        labelColor = labelColor,
        selectedContainerColor = containerColor,
        selectedLabelColor = labelColor,
    )

    // The border follows the same pattern. Both widths are 1 dp, so selecting a chip changes only
    // the border color, never the chip's size.
    val border = FilterChipDefaults.filterChipBorder(
        enabled = true,
        selected = selected,
        borderColor = borderColor,
        selectedBorderColor = borderColor,
        borderWidth = 1.dp,
        selectedBorderWidth = 1.dp
    )

    // Selected non-breaking chips show a small dot in front of the label
    val leadingContent: (@Composable () -> Unit)? = if (selected && !isBreaking) {
        {
            // An 8 dp circle in the contrasting text color at 80% alpha. When leadingContent is
            // null, FilterChip reserves no leading slot, so unselected chips are narrower.
            // BREAKING chips skip the dot because they already carry the fire icon.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(contrastingTextColor(color).copy(alpha = 0.8f)),
            )
        }
    } else null

    FilterChip(
        selected = selected,
        onClick = onClick,
        label = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon here is 14 dp, slightly larger than in the static chip, and it is
                // tinted with the animated labelColor so it fades together with the text.
                if (isBreaking) {
                    Icon(
                        imageVector = Icons.Filled.LocalFireDepartment,
                        contentDescription = stringResource(id = R.string.cd_category),
                        modifier = Modifier.size(14.dp),
                        tint = labelColor
                    )
                }
                // No color is set on the Text, so it takes FilterChip's label color, which is the
                // animated labelColor above.
                Text(
                    text = category.categoryLabel(),
                    style = CheshmOghabTheme.textStyles.chipLabel,
                )
            }
        },
        modifier = modifier.padding(horizontal = 0.dp, vertical = 4.dp),
        leadingIcon = leadingContent,
        trailingIcon = null,
        shape = CheshmOghabCustomShapes.large,
        colors = colors,
        border = border,
    )
}

/**
 * A selectable [FilterChip] with a free [text] label and a custom selected [color].
 */
@JvmName("ColoredChip")
@Composable
fun ColoredChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    color: Color,
    modifier: Modifier
) {
    // These are the same animated container and label colors as in the category chip, but the
    // selected color comes from the caller instead of a category. This lets the all chip use the
    // theme primary color.
    val containerColor by animateColorAsState(
        targetValue = if (selected) color else MaterialTheme.colorScheme.surface,
        animationSpec = tween(durationMillis = 200),
        label = "custom_container_color"
    )
    val labelColor by animateColorAsState(
        targetValue = if (selected) contrastingTextColor(color) else MaterialTheme.colorScheme.onSurfaceVariant,
        animationSpec = tween(durationMillis = 200),
        label = "custom_label_color"
    )

    val colors = FilterChipDefaults.filterChipColors(
        containerColor = containerColor,
        labelColor = labelColor,
        selectedContainerColor = containerColor,
        selectedLabelColor = labelColor,
    )

    // Unlike the other two colors, the border is not animated. It jumps between the outline color
    // and the given color when selection changes.
    val borderColor = if (selected) color else MaterialTheme.colorScheme.outline
    val border = FilterChipDefaults.filterChipBorder(
        enabled = true,
        selected = selected,
        borderColor = borderColor,
        selectedBorderColor = color,
        borderWidth = 1.dp,
        selectedBorderWidth = 1.dp
    )

    FilterChip(
        selected = selected,
        onClick = onClick,
        label = {
            Text(
                text = text,
                style = CheshmOghabTheme.textStyles.chipLabel,
            )
        },
        modifier = modifier.padding(horizontal = 0.dp, vertical = 4.dp),
        leadingIcon = null,
        trailingIcon = null,
        shape = CheshmOghabCustomShapes.large,
        colors = colors,
        border = border,
    )
}

/**
 * A horizontally scrolling row of category chips, optionally led by an "all" chip
 * that selects no category.
 */
@Composable
fun CategoryChipRow(
    categories: List<ArticleCategory>,
    selected: ArticleCategory?,
    onSelect: (ArticleCategory?) -> Unit,
    modifier: Modifier = Modifier,
    showAllChip: Boolean = true,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        // When showAllChip is false, the row offers no way to pass null to onSelect. Clearing a
        // selection then has to happen outside the row.
        if (showAllChip) {
            item {
                // The all chip counts as selected exactly when selected is null, and tapping it
                // reports null.
                ColoredChip(
                    text = stringResource(R.string.category_all),
                    selected = selected == null,
                    onClick = { onSelect(null) },
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier,
                )
            }
        }
        // Items are not keyed, so chips are identified by position. A category equal to selected
        // is highlighted; if selected is absent from the list, no chip is highlighted at all.
        items(categories) { category ->
            val isSelected = category == selected
            CategoryChip(
                category = category,
                selected = isSelected,
                onClick = { onSelect(category) },
                modifier = Modifier,
            )
        }
    }
}

/**
 * Returns the theme color assigned to [category].
 */
@Composable
fun categoryColor(category: ArticleCategory): Color {
    val colors = CheshmOghabTheme.colors
    // This when is a returned expression over an enum with no else branch. Adding an
    // ArticleCategory value will not compile until it is given a color here.
    return when (category) {
        ArticleCategory.BREAKING -> colors.categoryBreaking
        ArticleCategory.POLITICS -> colors.categoryPolitics
        ArticleCategory.ECONOMY -> colors.categoryEconomy
        ArticleCategory.SOCIETY -> colors.categorySociety
        ArticleCategory.CULTURE -> colors.categoryCulture
        ArticleCategory.SPORTS -> colors.categorySports
        ArticleCategory.TECHNOLOGY -> colors.categoryTechnology
        ArticleCategory.HEALTH -> colors.categoryHealth
        ArticleCategory.SCIENCE -> colors.categoryScience
        ArticleCategory.WORLD -> colors.categoryWorld
        ArticleCategory.OPINION -> colors.categoryOpinion
        ArticleCategory.GENERAL -> colors.categoryGeneral
    }
}

/**
 * Chooses the appropriate text color (Black or White) based on the background luminance.
 */
fun contrastingTextColor(color: Color): Color {
    // 0.179 is roughly where a color's WCAG contrast ratio against black equals its ratio against
    // white: (L+0.05)/0.05 = 1.05/(L+0.05) gives L ≈ 0.179. For example, pure red has luminance
    // about 0.2126 and gets black text, while pure blue, about 0.0722, gets white.
    return if (color.luminance() > 0.179f) Color.Black else Color.White
}

/**
 * Maps an [ArticleCategory] to its Persian label for display.
 */
fun ArticleCategory.categoryLabel(): String {
    // This is also an exhaustive when with no else branch, so every new category must be given a
    // label here before the code compiles.
    return when (this) {
        ArticleCategory.BREAKING -> "خبر فوری"
        ArticleCategory.POLITICS -> "سیاسی"
        ArticleCategory.ECONOMY -> "اقتصادی"
        ArticleCategory.SOCIETY -> "اجتماعی"
        ArticleCategory.CULTURE -> "فرهنگی"
        ArticleCategory.SPORTS -> "ورزشی"
        ArticleCategory.TECHNOLOGY -> "فناوری"
        ArticleCategory.HEALTH -> "سلامت"
        ArticleCategory.SCIENCE -> "علمی"
        ArticleCategory.WORLD -> "جهان"
        ArticleCategory.OPINION -> "دیدگاه"
        ArticleCategory.GENERAL -> "عمومی"
    }
}
