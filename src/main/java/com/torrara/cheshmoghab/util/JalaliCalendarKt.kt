package com.torrara.cheshmoghab.util
