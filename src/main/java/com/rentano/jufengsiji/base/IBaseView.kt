/*
 * Marker type with no members that bounds the view parameter of presenters.
 */
package com.rentano.jufengsiji.base

interface IBaseView
