/*
 * Gathers Category entries in a held CategoryList. On build it copies them, in insertion order,
 * into a new CategoryList, so adds made after a build do not show up in lists already returned.
 */
package com.zalberio.midev.service.mapping.util;

import com.zalberio.midev.service.mapping.v1.Category;
import com.zalberio.midev.service.mapping.v1.CategoryList;

import java.util.List;

/**
 * Builder for a {@link com.zalberio.midev.service.mapping.v1.CategoryList}.
 */
public final class CategoryListBuilder {

  private final CategoryList m_categoryList = new CategoryList();

  public CategoryListBuilder add(Category category) {
    m_categoryList.getCategory().add(category);
    return this;
  }
  /**
   * Appends in the given list's order after anything added before, and keeps duplicates.
   */
  public CategoryListBuilder addAll(List<Category> categoryList) {
    m_categoryList.getCategory().addAll(categoryList);
    return this;
  }

  public CategoryList build() {
    CategoryList catList = new CategoryList();
    catList.getCategory().addAll(m_categoryList.getCategory());
    return catList;
  }

  public static CategoryList build(List<Category> categoryList) {
    return new CategoryListBuilder().addAll(categoryList).build();
  }
}
