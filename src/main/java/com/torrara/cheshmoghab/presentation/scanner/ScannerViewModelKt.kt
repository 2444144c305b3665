package com.torrara.cheshmoghab.presentation.scanner
