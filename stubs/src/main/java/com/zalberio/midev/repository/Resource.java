/** Stand-in for the SDK repository resource: something stored at a path. */
package com.zalberio.midev.repository;

public interface Resource {
    String getPath();
}
