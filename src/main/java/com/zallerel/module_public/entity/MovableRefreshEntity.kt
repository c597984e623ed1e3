/*
 * Declares an empty class with no fields or methods.
 */
package com.zallerel.module_public.entity

class MovableRefreshEntity {
}
