/*
 * Turns an Android Menu into an expandable navigation list: top-level items become groups and
 * their submenu items become children. Which groups appear depends on isItemVisible, which checks
 * FeatureFlags and the login state from AppSessionObserver. The filtered list is cached until
 * setSignOutVisible clears it. Every group and child lookup indexes into that filtered list, so
 * positions count only visible items. Group rows reuse convertView through a GroupViewHolder
 * stored in the view's tag, and the user entry gets a title that depends on the session.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.SubMenu
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.FrameLayout
import app.config.FeatureFlags
import app.data.AppSessionObserver
import app.ids.DrawableRes
import app.ids.ResourceIds
import app.ids.ViewIds
import app.ui.binding.ImageCardBinding
import bindings.ListGroupChildBinding
import com.seltazo.App

class NavigationMenuAdapter(private val context: Context,
                            menu: Menu
) : BaseExpandableListAdapter() {
    private val layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Every top-level item, in menu order and including hidden ones, filled once from the
     * constructor's menu.
     */
    private var allMenuItems: List<MenuItem> = mutableListOf()

    /**
     * When this is null, the next read of visibleItems rebuilds the list.
     */
    private var cachedVisibleItems: List<MenuItem>? = null

    private var userMenuItem: MenuItem? = null
    private var signOutMenuItem: MenuItem? = null

    /**
     * Returns the filtered list of menu items.
     *
     * The list includes only those [MenuItem] objects that are currently visible.
     */
    private val visibleItems: List<MenuItem>
        get() {
            // Example: with 6 top-level items and one of them flagged off, the cache holds 5,
            // getGroupCount returns 5, and group position 4 is the sixth menu item.
            if (cachedVisibleItems == null) {
                val temporary = mutableListOf<MenuItem>()

                for (item in allMenuItems) {
                    if (isItemVisible(item)) {
                        temporary += item
                    }
                }
                cachedVisibleItems = temporary
            }
            return cachedVisibleItems ?: mutableListOf()
        }

    init {
        // Runs after the property initialisers above, so loadMenuItems overwrites their empty
        // defaults.
        loadMenuItems(menu)
    }

    private fun loadMenuItems(menu: Menu) {
        val items = mutableListOf<MenuItem>()
        // Only top-level items are collected here; submenu entries are reached later through each
        // group's subMenu.
        val size = menu.size()
        for (index in 0 until size) {
            items += menu.getItem(index)
        }
        allMenuItems = items
        // Either reference stays null if findItem finds no item with that id.
        userMenuItem = menu.findItem(ViewIds.navUser)
        signOutMenuItem = menu.findItem(ViewIds.navSignOut)
    }

    private fun isItemVisible(item: MenuItem): Boolean {
        // Flags are read on each call, but visibleItems caches the results until it is
        // invalidated. Ids not listed here are always shown.
        return when (item.itemId) {
            ViewIds.navFlavorTwoOnly -> FeatureFlags.getInstance().isFlavorTwo
            ViewIds.navWithoutFeatureEFirst -> !FeatureFlags.getInstance().isFeatureE
            ViewIds.navWithoutFlavorTwoFirst -> !FeatureFlags.getInstance().isFlavorTwo
            ViewIds.navWithoutFeatureESecond -> !FeatureFlags.getInstance().isFeatureE
            ViewIds.navWithoutFeatureEThird -> !FeatureFlags.getInstance().isFeatureE
            ViewIds.navWithoutFlavorTwoSecond -> !FeatureFlags.getInstance().isFlavorTwo
            ViewIds.navWithoutFlavorTwoThird -> !FeatureFlags.getInstance().isFlavorTwo
            ViewIds.navWithoutFlavorTwoFourth -> !FeatureFlags.getInstance().isFlavorTwo
            ViewIds.navFeatureGOnly -> FeatureFlags.getInstance().isFeatureG
            ViewIds.navWithoutFeatureEFourth -> !FeatureFlags.getInstance().isFeatureE
            // Sign-out appears only when sign-in is enabled and a user is currently logged in.
            ViewIds.navSignOut -> AppSessionObserver.getInstance().eventTracker.isLoggedIn() && FeatureFlags.getInstance().isSignInEnabled
            ViewIds.navUser -> FeatureFlags.getInstance().isSignInEnabled
            else -> true
        }
    }

    private fun invalidateVisibleItems() {
        cachedVisibleItems = null
        // Clearing the cache before notifying means the list's follow-up calls to getGroupCount
        // and getGroupView see the rebuilt list.
        notifyDataSetChanged()
    }

    fun setSignOutVisible(visible: Boolean) {
        // Sets the item's own visible flag, then forces the group list to be rebuilt from
        // isItemVisible.
        signOutMenuItem?.isVisible = visible
        invalidateVisibleItems()
    }

    override fun getGroup(groupPosition: Int): Any {
        return visibleItems[groupPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return visibleItems[groupPosition].itemId.toLong()
    }

    override fun getGroupCount(): Int {
        return visibleItems.size
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        val parent = visibleItems[groupPosition]
        return parent.subMenu?.getItem(childPosition)
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        val parent = visibleItems[groupPosition]
        // A group without a submenu yields the negated position, so childPosition 2 gives -2.
        // Otherwise the child's item id is used, or 0 if there is no item.
        if (!parent.hasSubMenu())
            return (childPosition * -1).toLong()

        val child = parent.subMenu?.getItem(childPosition)
        return child?.itemId?.toLong() ?: 0L
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val group = visibleItems[groupPosition]
        if (group.hasSubMenu()) {
            val size = group.subMenu?.size()
            // A group that has no submenu, or a null subMenu, reports zero children.
            return size ?: 0
        }
        return 0
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val menuItem = visibleItems[groupPosition]
        // Visibility is checked again because flags may have changed since the cache was built.
        // Hidden items render as an empty FrameLayout.
        if (!isItemVisible(menuItem)) {
            return FrameLayout(context)
        }
        // convertView is reused only if its tag is a GroupViewHolder. Otherwise a new
        // ImageCardBinding is inflated and its root is tagged with the new holder.
        val holder =
            convertView?.takeIf { it.tag is GroupViewHolder }?.let { it.tag as GroupViewHolder }
                ?: run {
                    val newBinding = ImageCardBinding.inflate(layoutInflater, parent, false)
                    val result = GroupViewHolder(newBinding, menuItem)
                    newBinding.root.tag = result
                    result
                }

        // A reused view carries its holder as tag; otherwise the new holder's root is returned.
        val finalView = if (convertView != null && convertView.tag === holder) convertView else holder.binding.root

        // A recycled holder may still hold another item, so every field is reassigned on each
        // call.
        holder.menuItem = menuItem
        holder.binding.titleText.text = menuItem.title
        holder.binding.titleText.tag = menuItem

        // A missing icon uses GONE rather than INVISIBLE, so the title takes up its space.
        if(menuItem.icon != null) {
            holder.binding.image.setImageDrawable(menuItem.icon)
            holder.binding.image.visibility = View.VISIBLE
        } else {
            holder.binding.image.visibility = View.GONE
        }

        // Only groups with a submenu show the indicator, and the drawable follows isExpanded.
        if(menuItem.hasSubMenu()) {
            holder.binding.primaryImage.visibility=  View.VISIBLE
            holder.binding.primaryImage.setImageResource(if(isExpanded)
                DrawableRes.expandedIndicator
            else DrawableRes.collapsedIndicator)
        } else {
            holder.binding.primaryImage.visibility= View.GONE
        }

        // The user title has three cases: logged in with a friendlyName uses the with-name string,
        // logged in with a null or empty name uses the no-name string, and logged out uses the
        // signed-out string.
        if (menuItem.itemId == ViewIds.navUser) {
            val userString = if (AppSessionObserver.getInstance().eventTracker.isLoggedIn()) {
                val userName = AppSessionObserver.getInstance().eventTracker.credentials?.friendlyName
                if (userName.isNullOrEmpty()) {
                    App.getInstance().getString(ResourceIds.userMenuTitleNoName)
                } else {
                    App.getInstance().getString(ResourceIds.userMenuTitleWithName, userName)
                }
            } else {
                App.getInstance().getString(ResourceIds.userMenuTitleSignedOut)
            }
            holder.binding.titleText.text = userString
        }
        return finalView
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {

        val parentMenuItem = visibleItems[groupPosition]
        val subMenu: SubMenu? = parentMenuItem.subMenu
        var menuItem: MenuItem? = null
        if (subMenu != null) {
            menuItem = subMenu.getItem(childPosition)
        }

        // A missing submenu or a hidden child renders as an empty FrameLayout.
        if(menuItem == null || !isItemVisible(menuItem)) {
            return FrameLayout(context)
        }

        // Child rows ignore convertView and inflate a new binding each time they are bound.
        val newBinding = ListGroupChildBinding.inflate(layoutInflater, parent, false)
        val holder = ChildViewHolder(newBinding, menuItem)
        val finalView = holder.binding.root
        finalView.tag = holder

        holder.menuItem = menuItem
        holder.binding.titleText.tag = menuItem
        holder.binding.titleText.text = menuItem.title

        return finalView
    }

    /**
     * Inner holders tagged on row roots; a group's tag lets getGroupView find and reuse a recycled
     * row.
     */
    inner class GroupViewHolder(val binding: ImageCardBinding, var menuItem: MenuItem)
    inner class ChildViewHolder(val binding: ListGroupChildBinding, var menuItem: MenuItem)
}
