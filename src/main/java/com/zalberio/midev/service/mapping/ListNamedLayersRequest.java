/*
 * An empty subclass of Request that adds no state of its own.
 */
package com.zalberio.midev.service.mapping;

public class ListNamedLayersRequest extends Request {
}
