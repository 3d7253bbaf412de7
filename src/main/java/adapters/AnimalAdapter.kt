/*
 * Binds a list of Animal values to RecyclerView rows inflated from animal_item. setAnimals swaps
 * in a new list and refreshes every row. onBindViewHolder then makes the image square, picks its
 * drawable by the animal's id, sets the name and its text size, and wires a tap to navigation.
 */
package adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.animal.Animal
import app.animal.AnimalDatabaseHelper
import app.navigation.ActionAnimalsToGame
import app.navigation.ActionFavoritesToGame
import com.renlanex.android.puzzlecats.R

/**
 * Shows each animal as its image, width x width pixels, over its name at fontSize sp. A tap opens
 * the animal's puzzle from the "Animals" or the "Favorites" page.
 */
class AnimalAdapter(private val page: String, private val width: Int, private val fontSize: Int) :
    RecyclerView.Adapter<AnimalAdapter.ViewHolder>() {
    /**
     * Empty until setAnimals runs, so getItemCount starts at 0 and no rows show.
     */
    private var animals: List<Animal> = emptyList()

    fun setAnimals(animals: List<Animal>) {
        this.animals = animals
        // Without this the RecyclerView keeps showing rows for the old list.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.animal_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val animal = animals[position]
        holder.image.layoutParams.width = width
        holder.image.layoutParams.height = width
        // The id, converted to Int, is the index into imageEntries, so id 3 shows the fourth
        // entry.
        holder.image.setImageResource(AnimalDatabaseHelper.imageEntries[animal.id.toInt()])
        holder.name.text = animal.name
        holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
        // Set on every bind, so a recycled row opens the animal it now shows. Only page
        // "Favorites" takes the favorites action; any other value takes the animals one.
        holder.itemView.setOnClickListener { view ->
            view.findNavController().navigate(
                if (page == "Favorites") ActionFavoritesToGame(animal.id, false)
                else ActionAnimalsToGame(animal.id, false))
        }
    }

    override fun getItemCount() = animals.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.animal_image)
        val name: TextView = view.findViewById(R.id.animal_name)
    }
}
