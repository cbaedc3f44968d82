package com.zalberio.midev.service.mapping.v1;

/**
 * Service map view that shows a map's own default view.
 */
public class DefaultMapView extends MapView {
}
