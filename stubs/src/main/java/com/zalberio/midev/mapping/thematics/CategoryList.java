/** Stand-in for the SDK list of chart categories, in order. */
package com.zalberio.midev.mapping.thematics;

import java.util.ArrayList;

public class CategoryList extends ArrayList<Category> {
}
