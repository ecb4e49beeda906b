// Stand-in for Glide's BaseRequestOptions (Glide is not served): the options a request carries.
// The stand-in has none of its own.
package com.bumptech.glide.request;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
}
