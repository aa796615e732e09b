package com.dalnevan.protocol.base

/**
 * A comp that is the root of a tab.
 */
interface ITabComp : IBaseComp
