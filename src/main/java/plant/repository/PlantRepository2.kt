package plant.repository

/**
 * The tracking repository under the name the dashboard view model uses.
 */
typealias PlantRepository2 = repository.TrackRepository
