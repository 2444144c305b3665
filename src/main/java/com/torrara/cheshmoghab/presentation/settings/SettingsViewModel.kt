package com.torrara.cheshmoghab.presentation.settings
