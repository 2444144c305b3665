package com.torrara.cheshmoghab.domain.usecase
