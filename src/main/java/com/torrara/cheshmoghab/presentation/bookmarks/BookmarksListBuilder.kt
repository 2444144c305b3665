/*
 * Serves two unrelated callbacks chosen by kind, and reads the three constructor slots as
 * different types in each branch. With kind 0 it fills a LazyListScope with one item per
 * bookmarked article and uses the two string handlers for each item's content. Any other kind maps
 * a QrScannerService.ScanError to an optional message and passes it to
 * ScannerViewModel.onCameraError.
 */
package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.foundation.lazy.LazyListScope

import com.torrara.cheshmoghab.SwitchFunction1
import com.torrara.cheshmoghab.data.scanner.QrScannerService
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.presentation.scanner.ScannerViewModel

@Suppress("UNCHECKED_CAST")
class BookmarksListBuilder(
  val articlesOrUnavailableMessage: Any?,
  val firstHandlerOrDeniedMessage: Any?,
  val secondHandlerOrViewModel: Any?,
  val kind: Int
) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    when (this.kind) {
      0 -> {
        value as LazyListScope
        val lazyListScope: LazyListScope = value
        val list = (this.articlesOrUnavailableMessage as List<Article>)
        // Item keys come from SwitchFunction1(10) applied to each article, and a lazy list needs
        // those keys to be unique.
        val key = (bookmarkedItemKey(SwitchFunction1(10) as (Article) -> Any, list))
        val contentType = (bookmarkedItemContentType(list))
        val content = (bookmarkedArticleItem(list, (this.firstHandlerOrDeniedMessage as (String) -> Unit), (secondHandlerOrViewModel as (String) -> Unit)))
        lazyListScope.items(list.size, key, contentType, content)
        return Unit
      }
      else -> {
        value as QrScannerService.ScanError
        val e = (value)
        // Interference and quality issues give null, while camera-unavailable and
        // permission-denied use the messages the caller put in the first two slots.
        val error: String? = when (e) {
            is QrScannerService.ScanError.CameraError -> e.message
            is QrScannerService.ScanError.DetectionError -> e.message
            is QrScannerService.ScanError.ValidationError -> e.message
            is QrScannerService.ScanError.InterferenceDetected -> null
            is QrScannerService.ScanError.QualityIssue -> null
            is QrScannerService.ScanError.CameraUnavailable -> (articlesOrUnavailableMessage as String?)
            is QrScannerService.ScanError.PermissionDenied -> (firstHandlerOrDeniedMessage as String?)
        }
        (this.secondHandlerOrViewModel as ScannerViewModel).onCameraError(error)
        return Unit
      }
    }
  }
}
