/*
 * Empty marker interface that the activity implements so the presenter can hold it.
 */
package com.calnomex.twod.app.features.youtube

interface PlayYoutubeView
