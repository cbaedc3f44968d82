/** Stand-in for the SDK table depot, which a repository session reads tables through; the in-memory store needs nothing from it. */
package com.zalberio.midev.tabledepot;

public class TableDepot {
}
