package com.welnolin.idcheckio.sdk.module.ui.command

/**
 * Common type of the command enums.
 */
interface IEnumCommand
