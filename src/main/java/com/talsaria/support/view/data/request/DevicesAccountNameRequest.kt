/*
 * Declares an empty request type with no fields or behavior.
 */
package com.talsaria.support.view.data.request

class DevicesAccountNameRequest
