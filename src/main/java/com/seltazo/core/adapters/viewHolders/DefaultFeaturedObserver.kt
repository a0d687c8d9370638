/*
 * BaseObserver subclass with no added behaviour, created for each featured-listing fetch.
 */
package com.seltazo.core.adapters.viewHolders

import app.observers.BaseObserver

class DefaultFeaturedObserver : BaseObserver()
