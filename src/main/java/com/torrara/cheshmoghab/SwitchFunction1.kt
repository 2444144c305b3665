/*
 * Runs one of several small behaviours on an untyped argument, chosen by caseId: byte formatting,
 * navigation pop-up options, id extraction, negation and type casts. Cases 1, 3 and 4 configure a
 * NavOptionsBuilder and pass nested builders to cases 2, 6 and 5.
 */
package com.torrara.cheshmoghab

import androidx.camera.view.PreviewView
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

import com.torrara.cheshmoghab.data.broadcast.BroadcastProcessor
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.entity.ArticleCategory
import com.torrara.cheshmoghab.domain.entity.Config
import com.torrara.cheshmoghab.presentation.article.ArticleDetailViewModel
import com.torrara.cheshmoghab.presentation.components.SourcePickerItem
import com.torrara.cheshmoghab.presentation.feed.ChannelTab

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

/** Shared single-argument callback; [caseId] selects which behaviour runs. */
class SwitchFunction1(val caseId: Int) : (Any?) -> Any? {
  /**
   * An argument of the wrong type throws ClassCastException, except in case 23 and else, which use
   * as? and return null.
   */
  override fun invoke(p1: Any?): Any? = when (caseId) {
    0 -> CheshmOghabApplication.formatByte(p1 as Byte)
    1 -> {
      (p1 as NavOptionsBuilder).popUpTo("feed") { SwitchFunction1(2).invoke(this) }
    }
    2 -> {
      (p1 as PopUpToBuilder).inclusive = true
      Unit
    }
    // Cases 3 and 4 both pop to onboarding inclusively, through cases 6 and 5, which set the same
    // flag.
    3 -> {
      (p1 as NavOptionsBuilder).popUpTo("onboarding") { SwitchFunction1(6).invoke(this) }
    }
    4 -> {
      (p1 as NavOptionsBuilder).popUpTo("onboarding") { SwitchFunction1(5).invoke(this) }
    }
    5 -> {
      (p1 as PopUpToBuilder).inclusive = true
      Unit
    }
    6 -> {
      (p1 as PopUpToBuilder).inclusive = true
      Unit
    }
    7 -> BroadcastProcessor.formatByteAsHex(p1 as Int)
    // For example, 10 gives 0a and -1 gives ff, because Formatter treats a negative Byte as
    // unsigned.
    8 -> "%02x".format(p1 as Byte)
    9 -> ArticleDetailViewModel.toHashtag(p1 as String)
    10 -> (p1 as Article).id
    11 -> {
      // Cases 11, 12, 15 and 16 only check the type and return Unit; cases 12 and 15 accept null.
      p1 as Boolean
      Unit
    }
    12 -> {
      p1 as ArticleCategory?
      Unit
    }
    13 -> "active:${(p1 as SourcePickerItem).itemId}"
    14 -> "empty:${(p1 as SourcePickerItem).itemId}"
    15 -> {
      p1 as ChannelTab?
      Unit
    }
    16 -> {
      p1 as PreviewView
      Unit
    }
    17 -> p1 as Int
    18 -> -(p1 as Int)
    19 -> -(p1 as Int)
    20 -> p1 as String
    21 -> (p1 as Config).id
    22 -> p1 as String
    23 -> p1 as? CoroutineDispatcher
    else -> p1 as? ExecutorCoroutineDispatcher
  }
}
