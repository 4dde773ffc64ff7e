/*
 * An expandable group of TaxiNumber items under a title, bound by TaxiGroupAdapter.
 */
package app.taxi.ui

import groups.ExpandableGroup

class TaxiGroup(title: String, items: List<TaxiNumber>) : ExpandableGroup<TaxiNumber>(title, items)
