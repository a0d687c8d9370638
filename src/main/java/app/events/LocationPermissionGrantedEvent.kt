package app.events

/**
 * Posted when the location permission has been granted.
 */
class LocationPermissionGrantedEvent
