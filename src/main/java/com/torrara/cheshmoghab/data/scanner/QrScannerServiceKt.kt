package com.torrara.cheshmoghab.data.scanner
